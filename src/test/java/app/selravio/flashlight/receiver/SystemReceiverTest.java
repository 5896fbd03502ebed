/*
 * Drives the ongoing notification that NotificationService posts with id 1, using its remote-view
 * buttons, and checks the devices and icons those buttons switch. Each of the wifi, bluetooth and
 * torch buttons is pressed twice. The first press must turn its device on and show the open icon,
 * and the second must turn it off and show the closed icon. The screen light button must open
 * ScreenStyleActivity. Unknown or empty actions delivered straight to SystemReceiver must neither
 * post a notification nor switch on any device.
 */
package app.selravio.flashlight.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.function.BooleanSupplier;

import app.selravio.flashlight.AppTestBase;
import app.selravio.flashlight.R;
import app.selravio.flashlight.service.NotificationService;
import app.selravio.flashlight.ui.activity.ScreenStyleActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SystemReceiverTest extends AppTestBase {

    private ShadowNotificationManager shade() {
        return shadowOf(manager());
    }

    private NotificationManager manager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private ImageView button(int id) {
        // Applies the current notification's RemoteViews to a new parent on every call. A view
        // kept across a click would show the old icon, so callers fetch the button again after
        // each press.
        return shade().getNotification(1).contentView.apply(app, new FrameLayout(app)).findViewById(id);
    }

    @Test
    public void notificationButtonsToggleDevicesAndIcons() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Wifi starts off, so the first press of its button is expected to turn it on.
        wifi.setWifiEnabled(false);
        BluetoothAdapter ble = BluetoothAdapter.getDefaultAdapter();
        Robolectric.buildService(NotificationService.class).create();
        Notification n = shade().getNotification(1);
        assertNotEquals(0, n.flags & Notification.FLAG_ONGOING_EVENT);
        assertEquals(R.drawable.img_notifi_icon, n.getSmallIcon().getResId());

        // Each row holds the button id, then the drawable expected after press 1 at index 1, then
        // the one expected after press 2 at index 2, and finally a check of the device state. The
        // press counter indexes the row directly, so this column order must be kept.
        Object[][] buttons = {
                {R.id.noti_img_wifi, R.drawable.img_wifi_open, R.drawable.img_wifi_close, (BooleanSupplier) wifi::isWifiEnabled},
                {R.id.noti_img_ble, R.drawable.img_ble_open, R.drawable.img_ble_close, (BooleanSupplier) ble::isEnabled},
                {R.id.noti_img_flashlight, R.drawable.img_light_open, R.drawable.img_light_close, (BooleanSupplier) this::torchOn}};
        for (Object[] b : buttons) {
            int id = (int) b[0];
            BooleanSupplier device = (BooleanSupplier) b[3];
            for (int press = 1; press <= 2; press++) {
                button(id).performClick();
                idle(0);
                // Press 1 expects the device on and the drawable b[1], and press 2 expects it off
                // and b[2]. The icon is read from a freshly applied view, so the notification
                // itself must have been updated.
                assertEquals(press == 1, device.getAsBoolean());
                assertEquals(b[press], shadowOf(button(id).getDrawable()).getCreatedFromResId());
            }
        }
        button(R.id.noti_img_screenlight).performClick();
        assertEquals(ScreenStyleActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Clearing every notification first means any notification counted afterwards can only
        // come from the two receiver calls.
        manager().cancelAll();
        new SystemReceiver().onReceive(app, new Intent("action.unknown"));
        new SystemReceiver().onReceive(app, new Intent(""));
        assertEquals(0, shade().size());
        // The second press of each button left its device off, and the unknown actions must not
        // have turned any of them back on.
        assertFalse(wifi.isWifiEnabled() || ble.isEnabled() || torchOn());
    }
}
