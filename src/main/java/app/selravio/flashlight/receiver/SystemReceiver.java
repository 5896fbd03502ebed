package app.selravio.flashlight.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.selravio.flashlight.control.NotificationController;
import app.selravio.flashlight.util.DeviceToggleManager;

/**
 * Each action toggles one device and mirrors the new state into the notification.
 */
public class SystemReceiver extends BroadcastReceiver {

    /**
     * These flags mean "the next action turns it on", not the current state. They start true, so
     * the first press enables. Being static, they reset when the process restarts and ignore
     * changes made elsewhere.
     */
    private static boolean wifiEnabled = true;
    private static boolean unusedFlag = true;
    private static boolean bleEnabled = true;
    private static boolean flashlightEnabled = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();

        // Broadcasts with a missing or empty action are ignored.
        if (action == null || action.equals("")) {
            return;
        }

        // Unknown actions fall through to default and do nothing.
        switch (action) {
            case "action.wifi":
                if (wifiEnabled) {
                    DeviceToggleManager.getInstance(context).enableWifi();
                    wifiEnabled = false;
                    NotificationController.getInstance(context).setWifiState(true);
                } else {
                    DeviceToggleManager.getInstance(context).disableWifi();
                    wifiEnabled = true;
                    NotificationController.getInstance(context).setWifiState(false);
                }
                break;
            case "action.ble":
                if (bleEnabled) {
                    DeviceToggleManager.getInstance(context).enableBluetooth();
                    bleEnabled = false;
                    NotificationController.getInstance(context).setBleState(true);
                } else {
                    DeviceToggleManager.getInstance(context).disableBluetooth();
                    bleEnabled = true;
                    NotificationController.getInstance(context).setBleState(false);
                }
                break;
            case "action.flashlight":
                if (flashlightEnabled) {
                    DeviceToggleManager.getInstance(context).turnFlashOn();
                    flashlightEnabled = false;
                    NotificationController.getInstance(context).setFlashlightState(true);
                } else {
                    DeviceToggleManager.getInstance(context).turnFlashOff();
                    flashlightEnabled = true;
                    NotificationController.getInstance(context).setFlashlightState(false);
                }
                break;
            default:
                break;
        }
    }
}
