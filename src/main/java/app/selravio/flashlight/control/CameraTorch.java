/*
 * Turns the torch on and off with the older android.hardware.Camera API, as one shared instance.
 * turnOn opens the camera, sets the torch flash mode and starts the preview; turnOff sets the
 * flash mode back to off, stops the preview and releases the camera. The open camera is held in
 * the camera field between the two calls, and any exception is only printed.
 */
package app.selravio.flashlight.control;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;

public class CameraTorch {
    private static CameraTorch instance = null;
    private Context context;

    /**
     * Null whenever no camera is held: before the first turnOn and after each turnOff.
     */
    private Camera camera = null;

    private CameraTorch(Context context) {
        this.context = context;
    }

    public synchronized static CameraTorch getInstance(Context context) {
        if (instance == null) {
            instance = new CameraTorch(context);
        }
        return instance;
    }

    public void turnOn() {

        try {
            // 获取camera对象
            camera = Camera.open();
            // 获取Parameters对象
            Parameters mParameters = camera.getParameters();
            // 设置闪光灯模式为手电筒
            mParameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
            camera.setParameters(mParameters);

            // 开始预览
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void turnOff() {
        try {
            // Skips everything if no camera is held, so a repeated turnOff does nothing.
            if (camera != null) {
                // 获取Parameters对象
                Parameters mParameters = camera.getParameters();
                // 设置闪光灯模式为关
                mParameters.setFlashMode(Parameters.FLASH_MODE_OFF);

                camera.setParameters(mParameters);
                // 释放camera对象
                camera.stopPreview();
                camera.release();
                // Clearing the field after release makes the next turnOff a no-op until turnOn
                // opens a camera again.
                camera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
