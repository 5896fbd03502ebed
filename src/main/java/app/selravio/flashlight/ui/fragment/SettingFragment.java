/*
 * Builds the settings screen from an XML preference resource and registers click handling on three
 * switches. Turning on the notification reminder switch opens the system notification settings
 * through NotificationListenerHelper. Tapping the call reminder switch asks the host activity for
 * READ_PHONE_STATE, but only when that activity implements IBaseActivity. The "pNotification"
 * switch has no branch in the click handler.
 */
package app.selravio.flashlight.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.util.Log;

import app.selravio.flashlight.R;
import app.selravio.flashlight.base.IBaseActivity;
import app.selravio.flashlight.control.NotificationListenerHelper;

public class SettingFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
    SwitchPreference notificationReminderPref;
    SwitchPreference notificationPref;
    SwitchPreference callReminderPref;
    Context activityContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The preferences are loaded here rather than in onCreate, so getActivity() is available.
        // findPreference returns null for a key missing from the XML, which would make the
        // listener calls below throw.
        addPreferencesFromResource(R.xml.ui_settings);
        notificationPref = (SwitchPreference) findPreference("pNotification");
        notificationPref.setOnPreferenceClickListener(this);
        notificationReminderPref = (SwitchPreference) findPreference("pNotificationReminder");
        notificationReminderPref.setOnPreferenceClickListener(this);
        callReminderPref = (SwitchPreference) findPreference("pCallReminder");
        callReminderPref.setOnPreferenceClickListener(this);
        // Kept for the click handler, which passes it to the helper and checks it for
        // IBaseActivity.
        activityContext = getActivity();
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String key = preference.getKey();
        // A SwitchPreference has already toggled when its click listener runs, so this branch
        // fires only when the switch is turned on.
        if ("pNotificationReminder".equals(key) && notificationReminderPref.isChecked()) {
            Log.e("onPreferenceClick", "onPreferenceClick");
            NotificationListenerHelper.getInstance(activityContext)
                    .openNotificationSettings(activityContext);
        }

        if ("pCallReminder".equals(key)) {
            // request READ_PHONE_STATE permission for the call reminder
            if (activityContext instanceof IBaseActivity) {
                ((IBaseActivity) activityContext).requestPermission(Manifest.permission.READ_PHONE_STATE);
            }
        }
        // Returning false leaves the click unconsumed, so the framework's normal click handling
        // for the preference still runs.
        return false;
    }
}
