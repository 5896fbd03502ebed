/*
 * Checks how the main screen's slide switch and its mode wheel together drive the torch. The wheel
 * is a RecyclerView, and the first TextView of its centred item names the current mode.
 * turnWheelTo scrolls the wheel one item width at a time until that text matches the wanted mode.
 * In mode "1" the torch toggles every 600 ms, and in mode "0" it stays on. Sliding the switch down
 * turns the torch off and restores the closed icons, and destroying the activity also turns it
 * off. Further tests cover a switch slid before the wheel settles, and the toast shown when camera
 * access is denied.
 */
package app.selravio.flashlight.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.selravio.flashlight.AppTestBase;
import app.selravio.flashlight.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FlashLightActivityTest extends AppTestBase {

    private FlashLightActivity start() {
        FlashLightActivity activity = launch(FlashLightActivity.class, new Intent());
        idle(1000);
        return activity;
    }

    private String turnWheelTo(FlashLightActivity activity, String mode) {
        RecyclerView wheel = activity.circleRecyclerView;
        // At most five steps are taken. If the wanted mode is still not centred, the text that is
        // centred is returned, and the caller's assertEquals reports it.
        for (int i = 0; i < 5 && !centre(activity).equals(mode); i++) {
            // Each step scrolls by the width of the first visible child. This moves about one item
            // per step as long as all items share that width.
            wheel.smoothScrollBy(wheel.getChildAt(0).getWidth(), 0);
            idle(1000);
        }
        return centre(activity);
    }

    private static String centre(FlashLightActivity activity) {
        LinearLayout item = (LinearLayout) activity.circleRecyclerView.getCenterView();
        return ((TextView) item.getChildAt(0)).getText().toString();
    }

    @Test
    public void torchFollowsSwitchAndWheel() {
        grant(Manifest.permission.CAMERA);
        ActivityController<FlashLightActivity> controller = Robolectric.buildActivity(FlashLightActivity.class).setup();
        FlashLightActivity activity = controller.get();
        idle(1000);
        assertEquals("1", turnWheelTo(activity, "1"));
        // A drag from y 100 to y 50 at a fixed x is an upward slide, and it switches the torch on
        // in the current mode.
        drag(activity.img_switch, 10, 100, 50);
        assertEquals(R.drawable.img_switch_open, shadowOf(activity.img_switch.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.img_arrow_force, shadowOf(activity.img_arrow.getDrawable()).getCreatedFromResId());
        // In mode "1" the torch is off right after the slide, on at 600 ms, and off again at 1200
        // ms.
        assertFalse(torchOn());
        idle(600);
        assertTrue(torchOn());
        idle(600);
        assertFalse(torchOn());

        assertEquals("0", turnWheelTo(activity, "0"));
        // After the wheel reaches "0", the torch is expected to be steadily on once two seconds
        // have passed.
        idle(2000);
        assertTrue(torchOn());
        // A drag from y 50 to y 100 slides the switch down, and the torch must go off at once,
        // without any idle time.
        drag(activity.img_switch, 10, 50, 100);
        assertFalse(torchOn());
        assertEquals(R.drawable.img_switch_close, shadowOf(activity.img_switch.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.img_arrow_normal, shadowOf(activity.img_arrow.getDrawable()).getCreatedFromResId());

        drag(activity.img_switch, 10, 100, 50);
        assertTrue(torchOn());
        // Tearing the activity down must leave the torch off even though the switch is still up.
        controller.pause().stop().destroy();
        assertFalse(torchOn());
    }

    @Test
    public void switchSlidUpBeforeWheelSettlesLightsOnceItDoes() {
        grant(Manifest.permission.CAMERA);
        ActivityController<FlashLightActivity> controller = Robolectric.buildActivity(FlashLightActivity.class).create().start().resume();
        FlashLightActivity activity = controller.get();
        // The switch is slid up before the activity is visible, while the wheel is not yet laid
        // out. The open icon must show at once, but the torch is only checked after the wheel has
        // been turned to "0".
        drag(activity.img_switch, 10, 100, 50);
        assertEquals(R.drawable.img_switch_open, shadowOf(activity.img_switch.getDrawable()).getCreatedFromResId());
        controller.visible();
        idle(1000);
        assertEquals("0", turnWheelTo(activity, "0"));
        assertTrue(torchOn());
    }

    @Test
    public void cameraRequestDeniedShowsToast() {
        FlashLightActivity activity = start();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // -1 is PackageManager.PERMISSION_DENIED. The denial must show the tips_permission_denied
        // string as a toast.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        assertEquals(activity.getString(R.string.tips_permission_denied), ShadowToast.getTextOfLatestToast());
    }
}
