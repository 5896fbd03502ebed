/*
 * Blinks the flash a fixed number of times for each posted notification, but only while the
 * "pNotificationReminder" preference is on, which it is not by default. The interval and count
 * come from the two instance fields and go to the shared DeviceToggleManager; removed
 * notifications are only logged.
 */
package app.selravio.flashlight.service;

import android.preference.PreferenceManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import app.selravio.flashlight.util.DeviceToggleManager;

public class FLNotificationListenerService extends NotificationListenerService {

    private String tag = getClass().getSimpleName();
    /**
     * Passed as the interval, with repeatCount, to startBlinkCount on every posted notification.
     */
    int intervalMs = 1000;
    int repeatCount = 6;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Log.i(tag, "**********  onNotificationPosted");
        // The preference is read fresh on each notification, so turning it off stops later
        // reminders.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pNotificationReminder", false)) {
            DeviceToggleManager.getInstance(this).startBlinkCount(intervalMs, repeatCount);
        }

    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        Log.i(tag, "********** onNOtificationRemoved");

    }
}
