/*
 * Runs as a started service. onCreate refreshes the notification through NotificationController,
 * then registers a CallStateListener with TelephonyManager, and onDestroy unregisters that same
 * listener. Each call-state change goes to one of three helpers. Each helper checks the
 * pCallReminder preference before it asks DeviceToggleManager to blink with callDelay on ringing,
 * or to stop on idle and off-hook.
 */
package app.selravio.flashlight.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import app.selravio.flashlight.control.NotificationController;
import app.selravio.flashlight.app.FlashApplication;
import app.selravio.flashlight.util.DeviceToggleManager;

/**
 * Watches phone call state for the call reminder and refreshes the notification when created.
 * onBind returns null, so the service cannot be bound.
 */
public class NotificationService extends Service {

    /**
     * startService on a running service skips onCreate, so repeat calls neither refresh the
     * notification nor add a second listener.
     */
    public static void start(Context context) {
        context.startService(new Intent(context, NotificationService.class));
    }

    TelephonyManager telephonyManager;
    CallStateListener callStateListener;
    /**
     * Passed unchanged to startBlink on every ring.
     */
    int callDelay = 1000;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //update notification
        NotificationController.getInstance(this).updateNotification();
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        callStateListener = new CallStateListener();
        // The listener is registered once in onCreate and reports every call state change until
        // onDestroy.
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);

    }

    @Override
    public void onDestroy() {
        // Uses the same listener object that onCreate registered, which stops its callbacks.
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY means the system does not recreate the service after killing it. Call
        // reminders stop until something starts the service again.
        return START_NOT_STICKY;
    }

    class CallStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // States other than the three known ones fall to default and are ignored.
            super.onCallStateChanged(state, incomingNumber);
            // Ringing starts a blink. Answering (OFFHOOK) or ending (IDLE) the call stops it. Each
            // step is skipped when pCallReminder is off, which is also the default.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    remindOnIdle();
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    remindOnRinging();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    remindOnOffhook();
                    break;
                default:
                    break;
            }
        }
    }

    private void remindOnRinging() {

        // Read afresh from the app-wide default preferences on every event, so switching the
        // reminder takes effect at the next call state without restarting the service.
        if (PreferenceManager.getDefaultSharedPreferences(FlashApplication.getContext()).getBoolean("pCallReminder", false)) {
            DeviceToggleManager.getInstance(FlashApplication.getContext()).startBlink(callDelay);
        }
    }

    private void remindOnOffhook() {

        if (PreferenceManager.getDefaultSharedPreferences(FlashApplication.getContext()).getBoolean("pCallReminder", false)) {
            DeviceToggleManager.getInstance(FlashApplication.getContext()).stopBlink();
        }
    }

    private void remindOnIdle() {

        if (PreferenceManager.getDefaultSharedPreferences(FlashApplication.getContext()).getBoolean("pCallReminder", false)) {
            // Idle also arrives when a ringing call is missed or rejected, so this stops a blink
            // for a call that was never answered.
            DeviceToggleManager.getInstance(FlashApplication.getContext()).stopBlink();
        }
    }
}
