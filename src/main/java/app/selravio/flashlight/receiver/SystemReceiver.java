/*
 * Toggles Wi-Fi, Bluetooth or the torch through DeviceToggleManager for the actions 'action.wifi',
 * 'action.ble' and 'action.flashlight', then reports the new state to NotificationController. Each
 * toggle alternates between on and off according to a static flag, not the device's actual state.
 * Null, empty and other actions are ignored.
 */
package app.selravio.flashlight.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.selravio.flashlight.control.NotificationController;
import app.selravio.flashlight.util.DeviceToggleManager;

public class SystemReceiver extends BroadcastReceiver {

    /**
     * Static, so the value survives the new receiver instance created for each broadcast; true
     * means the next broadcast turns the feature on, so after a process restart the first
     * broadcast always enables.
     */
    private static boolean enableWifiNext = true;
    private static boolean unusedFlag = true;
    private static boolean enableBleNext = true;
    private static boolean enableFlashlightNext = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();

        if (action == null || action.equals("")) {
            return;
        }

        switch (action) {
            case "action.wifi":
                // Example: the first 'action.wifi' enables Wi-Fi, sets the flag to false and
                // reports Wi-Fi as on; the second disables it and sets the flag back to true.
                if (enableWifiNext) {
                    DeviceToggleManager.getInstance(context).enableWifi();
                    enableWifiNext = false;
                    NotificationController.getInstance(context).setWifiState(true);
                } else {
                    DeviceToggleManager.getInstance(context).disableWifi();
                    enableWifiNext = true;
                    NotificationController.getInstance(context).setWifiState(false);
                }
                break;
            case "action.ble":
                if (enableBleNext) {
                    DeviceToggleManager.getInstance(context).enableBluetooth();
                    enableBleNext = false;
                    NotificationController.getInstance(context).setBleState(true);
                } else {
                    DeviceToggleManager.getInstance(context).disableBluetooth();
                    enableBleNext = true;
                    NotificationController.getInstance(context).setBleState(false);
                }
                break;
            case "action.flashlight":
                if (enableFlashlightNext) {
                    DeviceToggleManager.getInstance(context).turnFlashOn();
                    enableFlashlightNext = false;
                    NotificationController.getInstance(context).setFlashlightState(true);
                } else {
                    DeviceToggleManager.getInstance(context).turnFlashOff();
                    enableFlashlightNext = true;
                    NotificationController.getInstance(context).setFlashlightState(false);
                }
                break;
            default:
                break;
        }
    }
}
