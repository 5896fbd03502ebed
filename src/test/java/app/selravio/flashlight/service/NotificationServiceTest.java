/*
 * Checks that an incoming call blinks the torch only while "pCallReminder" is true, and that
 * answering or ending the call stops the blinking. The watch helper samples the torch once per
 * simulated second and returns the samples as a string of 1 and 0 digits. Each case then compares
 * that string to a fixed pattern.
 */
package app.selravio.flashlight.service;

import android.content.Context;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTelephonyManager;

import app.selravio.flashlight.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class NotificationServiceTest extends AppTestBase {

    /**
     * Samples are taken after each second has passed, never at the start, so the state at the
     * moment of a call-state change is not included. Callers prepend torchOn() when they need that
     * state.
     */
    private String watch(int seconds) {
        StringBuilder torch = new StringBuilder();
        for (int s = 0; s < seconds; s++) {
            idle(1000);
            torch.append(torchOn() ? 1 : 0);
        }
        return torch.toString();
    }

    @Test
    public void ringingBlinksUntilAnsweredOrEnded() {
        Robolectric.buildService(NotificationService.class).create();
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        // The reminder preference is not set yet, so ringing leaves the torch off for all three
        // seconds.
        assertEquals("000", watch(3));
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pCallReminder", true).commit();
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        // With the reminder on, the samples read on, off, on. So the torch toggles every second,
        // starting from on.
        assertEquals("101", watch(3));
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        // The leading digit is the state immediately after going off hook, so the torch must
        // already be off at that moment, not merely within the next second.
        assertEquals("000", (torchOn() ? "1" : "0") + watch(2));

        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        idle(1000);
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        // Ringing for one second and then going idle must also switch the torch off at once and
        // keep it off.
        assertEquals("000", (torchOn() ? "1" : "0") + watch(2));
    }
}
