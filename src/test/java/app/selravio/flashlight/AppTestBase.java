/*
 * JUnit runs newProcess before every test in each subclass. It nulls each listed singleton's
 * static instance so the next getInstance builds a new one, resets TrackingUtils' cached
 * telephonyManager and SystemReceiver's three flags, and gives the shadow CameraManager a camera 0
 * with its torch off. Tests then use the helpers: torchOn reads that camera's shadow torch state,
 * idle advances time, launch and follow build activities through setup, and drag sends a touch
 * gesture.
 */
package app.selravio.flashlight;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.selravio.flashlight.base.ActivityStack;
import app.selravio.flashlight.control.Camera2Torch;
import app.selravio.flashlight.control.NotificationController;
import app.selravio.flashlight.control.NotificationListenerHelper;
import app.selravio.flashlight.receiver.SystemReceiver;
import app.selravio.flashlight.util.DeviceToggleManager;

import com.b.crash.CrashHandler;
import com.b.referrer.ReferrerFetcher;
import com.b.tracking.TrackingUtils;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's part in the tests. The app's singletons outlive a test in Robolectric's class
 * loader, so each test starts them anew, as a new process would; the phone has one camera with a
 * torch, and time passes only when a test lets it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Application app;

    @Before
    public void newProcess() {
        for (Class<?> type : new Class<?>[]{DeviceToggleManager.class, Camera2Torch.class,
                NotificationController.class, NotificationListenerHelper.class, CrashHandler.class,
                ReferrerFetcher.class, ActivityStack.class}) {
            // The field is looked up by name, so each listed class needs a static field called
            // exactly instance, or ReflectionHelpers throws.
            ReflectionHelpers.setStaticField(type, "instance", null);
        }
        ReflectionHelpers.setStaticField(TrackingUtils.class, "telephonyManager", null);
        for (String flag : new String[]{"enableWifiNext", "enableBleNext", "enableFlashlightNext"}) {
            // Every test starts with all three flags set to true.
            ReflectionHelpers.setStaticField(SystemReceiver.class, flag, true);
        }
        app = RuntimeEnvironment.getApplication();
        shadowOf(cameraManager()).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        try {
            // Going through the manager makes the shadow record the torch as off. The checked
            // exception becomes an AssertionError, so setup fails the test.
            cameraManager().setTorchMode("0", false);
        } catch (CameraAccessException e) {
            throw new AssertionError(e);
        }
    }

    protected CameraManager cameraManager() {
        return (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
    }

    protected boolean torchOn() {
        return shadowOf(cameraManager()).getTorchMode("0");
    }

    /**
     * Runs the main-thread tasks due within millis and moves the clock forward by exactly that
     * much.
     */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity that the given one asked to start, launched as Android would. */
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // A wrong class fails with both names in the message. If nothing was started, next is null
        // and this throws a NullPointerException instead.
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        return launch(expected, next);
    }

    /** A finger on the view moving from (x, y0) to (x, y1). */
    protected static void drag(View view, float x, float y0, float y1) {
        // The event times are 0, 10 and 20 ms with a single move step, so the gesture covers y1 -
        // y0 in one jump.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, y1, 0));
    }
}
