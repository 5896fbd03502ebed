/*
 * Checks the preference screen inside SettingActivity. Turning on the notification reminder must
 * open the notification listener settings only while FLNotificationListenerService is missing from
 * the secure "enabled_notification_listeners" list. Turning on the call reminder must ask for
 * READ_PHONE_STATE and must show the denial tip only when that permission is refused. Every click
 * also checks that the switch and the stored default preference agree. Recreating the activity
 * must still leave exactly one settings list in its container.
 */
package app.selravio.flashlight.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;
import android.provider.Settings;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import app.selravio.flashlight.AppTestBase;
import app.selravio.flashlight.R;
import app.selravio.flashlight.ui.activity.SettingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingFragmentTest extends AppTestBase {
    private SettingActivity activity;
    private SettingFragment fragment;

    private void start() {
        activity = launch(SettingActivity.class, new Intent());
        idle(100);
        fragment = (SettingFragment) activity.getFragmentManager().findFragmentById(R.id.content_fragment);
    }

    private boolean click(String key) {
        Preference pref = fragment.findPreference(key);
        // Preference.performClick(PreferenceScreen) is not public, so it is called by reflection.
        // This runs the same path as a tap, including toggling the switch and notifying its
        // listeners.
        ReflectionHelpers.callInstanceMethod(pref, "performClick",
                ClassParameter.from(PreferenceScreen.class, fragment.getPreferenceScreen()));
        idle(100);
        boolean on = ((SwitchPreference) pref).isChecked();
        // The default passed to getBoolean is the opposite of the switch state, so the assert
        // fails if the key was never written instead of passing by chance.
        assertEquals(on, PreferenceManager.getDefaultSharedPreferences(app).getBoolean(key, !on));
        return on;
    }

    @Test
    public void reminderOpensListenerSettingsOnlyWhileAccessMissing() {
        start();
        assertTrue(fragment.findPreference("pNotification") instanceof SwitchPreference);
        assertTrue(click("pNotificationReminder"));
        // Turning the reminder on without listener access must open the system listener settings
        // page.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(click("pNotificationReminder"));
        // Turning the reminder off must start nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The value is a component name in package/class form. Once that component is listed,
        // turning the reminder on must no longer open the settings page.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                "app.selravio.flashlight/app.selravio.flashlight.service.FLNotificationListenerService");
        assertTrue(click("pNotificationReminder"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void callReminderAsksPhoneStateAndToastsOnlyWhenDenied() {
        // -1 is PERMISSION_DENIED and 0 is PERMISSION_GRANTED. Toasts are reset and the screen
        // relaunched each round, so each round sees only its own toast.
        for (int result : new int[]{-1, 0}) {
            ShadowToast.reset();
            start();
            click("pCallReminder");
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
            idle(100);
            assertEquals(result == 0 ? null : activity.getString(R.string.tips_permission_denied), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void recreatedScreenShowsOneSettingsList() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        controller.recreate();
        idle(100);
        // After recreation the container must hold one child, so the restored fragment must not be
        // joined by a second copy.
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.content_fragment)).getChildCount());
    }
}
