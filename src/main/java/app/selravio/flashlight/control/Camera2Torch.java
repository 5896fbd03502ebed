/*
 * Switches the device torch on and off through the camera2 CameraManager, as one shared instance.
 * turnOn picks the first camera id and stores it in cameraId, and turnOff reuses that stored id,
 * so turnOn is expected to run first. Any exception is only printed, so callers get no failure
 * signal.
 */
package app.selravio.flashlight.control;

import android.content.Context;
import android.hardware.camera2.CameraManager;

public class Camera2Torch {

    private static Camera2Torch instance = null;
    private Context context;
    private CameraManager cameraManager;
    private String cameraId;

    private Camera2Torch(Context context) {
        this.context = context;
        cameraManager = (CameraManager) this.context
                .getSystemService(Context.CAMERA_SERVICE);
    }

    /**
     * The first caller's context is kept and later context arguments are ignored, because the
     * instance is built only once.
     */
    public synchronized static Camera2Torch getInstance(Context context) {
        if (instance == null) {
            instance = new Camera2Torch(context);
        }
        return instance;
    }


    public void turnOn() {
        try {
            // Always takes index 0 of the id list, which throws if the list is empty; that
            // exception is caught below.
            cameraId = cameraManager.getCameraIdList()[0];
            // turnning on Camera
            cameraManager.setTorchMode(cameraId, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void turnOff() {
        try {
            if (cameraManager != null) {
                // turnning off Camera
                cameraManager.setTorchMode(cameraId, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
