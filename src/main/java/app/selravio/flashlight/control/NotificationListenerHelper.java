/*
 * Manages notification-listener access for this app. When the single instance is created and
 * access is already granted, it disables and then re-enables FLNotificationListenerService through
 * the PackageManager. openNotificationSettings sends the user to the system listener settings
 * screen only while access is missing.
 */
package app.selravio.flashlight.control;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import app.selravio.flashlight.service.FLNotificationListenerService;

public class NotificationListenerHelper {

    private static NotificationListenerHelper instance;
    Context context;

    /**
     * The toggle runs only here, once, when the first instance is made; later getInstance calls
     * reuse that instance and do not toggle again.
     */
    private NotificationListenerHelper(Context context) {
        this.context = context;
        if (isListenerEnabled(context)) {
            refreshListenerComponent(context);
        } else {
            Log.e("false", "else");
        }
    }

    public static synchronized NotificationListenerHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationListenerHelper(context);
        }
        return instance;
    }


    /**
     * Disabling comes before enabling, so the component ends in the enabled state; DONT_KILL_APP
     * keeps the app process running during both changes.
     */
    public static void refreshListenerComponent(Context context) {
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(new ComponentName(context,
        FLNotificationListenerService.class),
        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
        PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(context,
        FLNotificationListenerService.class),
        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
        PackageManager.DONT_KILL_APP);
        }

    private static boolean isListenerEnabled(Context context) {
        // Access counts as granted when the set of enabled listener packages contains this package name.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /**
     * Does nothing if access is already granted, so calling it repeatedly is harmless once the
     * user has enabled the listener.
     */
    public void openNotificationSettings(Context context) {
        if (!isListenerEnabled(context)) {
            context.startActivity(new Intent(
                    Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        }
    }
}
