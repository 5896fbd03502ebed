/*
 * Builds one ongoing notification with a custom RemoteViews layout whose four icons send three
 * broadcasts and open the screen-light activity. The notification is built once in the constructor
 * and the same RemoteViews and Notification objects are kept. Each set...State method swaps one
 * icon image in those shared views and then posts the notification again under the same id, so the
 * shown notification is replaced rather than duplicated.
 */
package app.selravio.flashlight.control;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import app.selravio.flashlight.R;
import app.selravio.flashlight.ui.activity.ScreenStyleActivity;

public class NotificationController {
    private static NotificationController instance;
    /**
     * The same id for every notify call, so each post replaces the one already shown.
     */
    private final int notificationId = 1;
    private NotificationManager notificationManager;
    private Context context;
    private RemoteViews remoteViews;
    private Notification notification;

    private NotificationController(Context context) {
        this.context = context;
        buildNotification();
    }

    /**
     * The first caller's context is used to build the notification, and later context arguments
     * are ignored.
     */
    public static NotificationController getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationController(context);
        }
        return instance;
    }

    private void buildNotification() {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_notification);

        // Set Intent of Buttons
        Intent intentWifi = new Intent("action.wifi");
        // All three broadcast PendingIntents use request code 0, but their actions differ
        // ("action.wifi", "action.ble", "action.flashlight"), so they stay separate intents rather
        // than replacing each other.
        PendingIntent pendingIntentWifi = PendingIntent.getBroadcast(context, 0, intentWifi, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.noti_img_wifi, pendingIntentWifi);

        Intent intentBle = new Intent("action.ble");
        PendingIntent pendingIntentBle = PendingIntent.getBroadcast(context, 0, intentBle, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.noti_img_ble, pendingIntentBle);

        Intent intentFlashlight = new Intent("action.flashlight");
        PendingIntent pendingIntentFlashlight = PendingIntent.getBroadcast(context, 0, intentFlashlight, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.noti_img_flashlight, pendingIntentFlashlight);

        Intent intentScreenlight = new Intent(context, ScreenStyleActivity.class);
        // Flags 0 here, unlike the broadcasts: tapping this icon opens ScreenStyleActivity
        // directly instead of sending a broadcast.
        PendingIntent pendingIntentScreenlight = PendingIntent.getActivity(context, 0, intentScreenlight, 0);
        remoteViews.setOnClickPendingIntent(R.id.noti_img_screenlight, pendingIntentScreenlight);

        // setOngoing keeps the user from swiping the notification away, and PRIORITY_MAX asks for
        // it to be ranked at the top.
        notification = new NotificationCompat.Builder(context)
                .setContent(remoteViews)
                .setOngoing(true)
                .setSmallIcon(R.drawable.img_notifi_icon)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .build();

    }

    public Notification getNotification() {
        return notification;
    }

    /**
     * The chosen image is written into remoteViews, which the notification was given as its
     * content, and notify then shows the change; setBleState and setFlashlightState follow the
     * same pattern.
     */
    public void setWifiState(boolean state) {
        if (state) {
            remoteViews.setImageViewResource(R.id.noti_img_wifi, R.drawable.img_wifi_open);
        } else {
            remoteViews.setImageViewResource(R.id.noti_img_wifi, R.drawable.img_wifi_close);
        }
        notificationManager.notify(notificationId, notification);
    }

    /**
     * Posts the notification again with whatever state remoteViews holds now, without changing any
     * icon.
     */
    public void updateNotification() {
        notificationManager.notify(notificationId, notification);
    }

    public void setBleState(boolean state) {
        if (state) {
            remoteViews.setImageViewResource(R.id.noti_img_ble, R.drawable.img_ble_open);
        } else {
            remoteViews.setImageViewResource(R.id.noti_img_ble, R.drawable.img_ble_close);
        }
        notificationManager.notify(notificationId, notification);
    }

    public void setFlashlightState(boolean state) {
        if (state) {
            remoteViews.setImageViewResource(R.id.noti_img_flashlight, R.drawable.img_light_open);
        } else {
            remoteViews.setImageViewResource(R.id.noti_img_flashlight, R.drawable.img_light_close);
        }
        notificationManager.notify(notificationId, notification);
    }
}
