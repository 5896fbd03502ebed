/*
 * Checks that a posted notification flashes the torch only while the "pNotificationReminder"
 * preference is true. A torch callback records every change of the torch mode, and the loops add a
 * dot after each simulated second, so the string shows in which second each change happened. With
 * the preference unset, nothing changes. Once the preference is set, posting twice produces a
 * fixed on/off pattern and then leaves the torch off.
 */
package app.selravio.flashlight.service;

import android.app.Notification;
import android.hardware.camera2.CameraManager;
import android.os.Process;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.selravio.flashlight.AppTestBase;

import static org.junit.Assert.assertEquals;

public class FLNotificationListenerServiceTest extends AppTestBase {

    /** Torch changes as 1/0, with a dot for each second that passes. */
    @Test
    public void postedNotificationBlinksCountTimesWhileReminderOn() {
        StringBuilder torch = new StringBuilder();
        cameraManager().registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String id, boolean on) {
                torch.append(on ? 1 : 0);
            }
        }, null);
        FLNotificationListenerService service = Robolectric.buildService(FLNotificationListenerService.class).create().get();
        StatusBarNotification sbn = new StatusBarNotification(app.getPackageName(), null, 1, null, 0, 0,
                new Notification(), Process.myUserHandle(), null, 0);
        service.onNotificationPosted(sbn);
        // The preference has not been written yet, so three seconds pass with no torch change and
        // only the dots are recorded.
        for (int s = 0; s < 3; s++, torch.append('.')) idle(1000);
        assertEquals("...", torch.toString());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pNotificationReminder", true).commit();
        service.onNotificationPosted(sbn);
        service.onNotificationPosted(sbn);
        for (int s = 0; s < 9; s++, torch.append('.')) idle(1000);
        // Each digit belongs to the second that ends at the dot after it. The torch toggles once
        // per second for six seconds, turns on and then off within the seventh second, and stays
        // off for the last two.
        assertEquals("...1.0.1.0.1.0.10...", torch.toString());
    }
}
