/*
 * Checks each of the four rows in the main screen's side drawer. For every row, the drawer is
 * opened and settled, the row must show the expected icon, and clicking it must start the matching
 * activity and leave the drawer closed. The drawer is reopened before each row, so every click
 * starts from the same state. Camera access is granted before launch, so the main screen runs as
 * it does when the app is allowed to use the camera.
 */
package app.selravio.flashlight.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;

import app.selravio.flashlight.AppTestBase;
import app.selravio.flashlight.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DrawerMenuTest extends AppTestBase {

    /** The drawer slides on frames; Robolectric draws none, so its frame hook runs here. */
    private static void settle(FlashLightActivity activity) {
        // The first idle lets the drawer's slide run. computeScroll then applies the position the
        // drawer has reached, and the short idle after it runs any work the scroll has posted.
        idle(1000);
        activity.layout_drawer.computeScroll();
        idle(100);
    }

    @Test
    public void rowsOpenTheirScreensAndCloseDrawer() {
        grant(Manifest.permission.CAMERA);
        FlashLightActivity activity = launch(FlashLightActivity.class, new Intent());
        idle(1000);
        int[] icons = {R.drawable.img_setting, R.drawable.img_ledscroller, R.drawable.img_screenlight, R.drawable.img_about};
        // icons and screens are both indexed by row position, so both arrays must follow the
        // adapter's row order.
        Class<?>[] screens = {SettingActivity.class, LedScrollerActivity.class, ScreenStyleActivity.class, AboutActivity.class};
        assertEquals(4, activity.rv_fun.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            activity.layout_drawer.openDrawer(Gravity.START);
            settle(activity);
            assertTrue(activity.layout_drawer.isDrawerOpen(Gravity.START));
            // findViewByPosition only returns rows that are currently laid out, which is why the
            // drawer is opened and settled before this lookup.
            View row = activity.rv_fun.getLayoutManager().findViewByPosition(i);
            ImageView icon = row.findViewById(R.id.item_img_function);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            row.performClick();
            settle(activity);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertFalse(activity.layout_drawer.isDrawerOpen(Gravity.START));
        }
    }
}
