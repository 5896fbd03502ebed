/*
 * Process-wide singleton that switches Wi-Fi, Bluetooth and the camera torch, and runs torch blink
 * loops on a Handler. Torch calls go to Camera2Torch on API 23 (M) and above, and to CameraTorch
 * below it. startBlink and startBlinkCount share blinkPhase and the blinking flag, and stopBlink
 * ends either loop.
 */
package app.selravio.flashlight.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;

import app.selravio.flashlight.control.CameraTorch;
import app.selravio.flashlight.control.Camera2Torch;

public class DeviceToggleManager {

    private final String tag = DeviceToggleManager.class.getSimpleName();
    private static DeviceToggleManager instance = null;
    /**
     * Holds the context from the first getInstance call; contexts passed by later callers are
     * ignored.
     */
    private Context context;
    private TelephonyManager telephonyManager;
    private WifiManager wifiManager;
    private BluetoothAdapter bluetoothAdapter;

    private boolean blinking = false;
    private int remainingBlinks = 0;
    private int blinkPhase = 0;

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that first builds
     * the instance; that thread needs a Looper.
     */
    private Handler handler = new Handler();

    private DeviceToggleManager(Context ctx) {
        super();
        context = ctx;
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public synchronized static DeviceToggleManager getInstance(Context ctx) {
        if (instance == null) {
            instance = new DeviceToggleManager(ctx);
        }
        return instance;
    }

    /**
     * Flashlight Control
     */

    public void turnFlashOn() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Camera2Torch.getInstance(context).turnOn();
        } else {
            CameraTorch.getInstance(context).turnOn();
        }
    }

    /**
     * Toggles the torch every delay ms until stopBlink, starting with on after the first delay;
     * calls made while blinking is set are ignored, even with a different delay.
     */
    public synchronized void startBlink(final int delay) {
        if (!blinking) {
            Runnable blinkTask = new Runnable() {
                @Override
                public void run() {
                    if (blinkPhase == 0) {
                        turnFlashOn();
                        blinkPhase = 1;
                    } else {
                        turnFlashOff();
                        blinkPhase = 0;
                    }
                    handler.postDelayed(this, delay);
                }
            };
            handler.postDelayed(blinkTask, delay);
            blinking = true;
        }
    }

    /**
     * Blink times
     *
     * @param delay
     */
    public synchronized void startBlinkCount(final int delay, final int count) {
        if (!blinking) {
            // Example with count 2: on (2 > 0, repost, then 1), off (1 > 0, repost, then 0), on
            // (0, so stopBlink turns it off). The torch lights twice, and count + 1 toggles run
            // before the stop.
            remainingBlinks = count;
            Runnable blinkTask = new Runnable() {
                @Override
                public void run() {
                    if (blinkPhase == 0) {
                        turnFlashOn();
                        blinkPhase = 1;
                    } else {
                        turnFlashOff();
                        blinkPhase = 0;
                    }
                    if (remainingBlinks > 0) {
                        handler.postDelayed(this, delay);
                    } else {
                        stopBlink();
                    }
                    remainingBlinks--;
                }
            };
            handler.postDelayed(blinkTask, delay);
            blinking = true;
        }
    }

    public void turnFlashOff() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Camera2Torch.getInstance(context).turnOff();
        } else {
            CameraTorch.getInstance(context).turnOff();
        }
    }

    public synchronized void stopBlink() {
        // A null token removes every pending callback and message on this handler, not only blink
        // tasks.
        handler.removeCallbacksAndMessages(null);
        // If the last step left the torch on, it is switched off and blinkPhase is reset, so the
        // next loop starts with on.
        if (blinkPhase == 1) {
            turnFlashOff();
            blinkPhase = 0;
        }
        blinking = false;
    }

    /**
     * Wifi Control
     */
    public void enableWifi() {
        if (wifiManager != null) {
            wifiManager.setWifiEnabled(true);
        }
    }

    public void disableWifi() {
        if (wifiManager != null) {
            wifiManager.setWifiEnabled(false);
        }
    }

    /**
     * Bluetooth Control
     */
    public void enableBluetooth() {
        if (bluetoothAdapter != null) {
            // The adapter is null on a device without Bluetooth; enable or disable is called only
            // when the state would change.
            if (!bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.enable();
            }
        }
    }

    public void disableBluetooth() {
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.disable();
            }
        }
    }
}
