/*
 * Checks the screen light style picker. There must be five tabs with custom icons, and selecting a
 * tab must mark its icon and move the ViewPager to that page. Each page's jump button must open
 * ScreenLightActivity with the page index as the "flag" extra. The light screen must set the
 * window to full brightness while shown and set it back to -1, which is
 * WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, when destroyed. On the neon page the light
 * screen's icon is an AnimationDrawable that must be running.
 */
package app.selravio.flashlight.ui.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.selravio.flashlight.AppTestBase;
import app.selravio.flashlight.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScreenStyleActivityTest extends AppTestBase {

    private static View icon(TabLayout tabs, int i) {
        return tabs.getTabAt(i).getCustomView().findViewById(R.id.item_tl_icon);
    }

    private static ActivityController<ScreenLightActivity> jump(ScreenStyleActivity activity, int page, int iconRes) {
        // The page fragment is found by the tag FragmentPagerAdapter gives its fragments:
        // "android:switcher:", then the pager id, then the position. This lookup depends on the
        // pager using that adapter and on the page having been created.
        activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + page)
                .getView().findViewById(R.id.btn_screen_jump).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScreenLightActivity.class.getName(), next.getComponent().getClassName());
        // With -1 as the default, a missing extra fails the test instead of being read as page 0.
        assertEquals(page, next.getIntExtra("flag", -1));
        ActivityController<ScreenLightActivity> light = Robolectric.buildActivity(ScreenLightActivity.class, next).setup();
        // A delta of 0 demands exactly 1f, which is full window brightness.
        assertEquals(1f, light.get().getWindow().getAttributes().screenBrightness, 0);
        assertEquals(iconRes, shadowOf(light.get().img_screen_icon.getDrawable()).getCreatedFromResId());
        return light;
    }

    @Test
    public void tabsSelectPagesThatOpenTheirScreenLight() {
        ScreenStyleActivity activity = launch(ScreenStyleActivity.class, new Intent());
        TabLayout tabs = activity.tablayout;
        int[] states = {R.drawable.tab_bwg_state, R.drawable.tab_neon_state, R.drawable.tab_exposure_state,
                R.drawable.tab_rainbow_state, R.drawable.tab_fire_state};
        assertEquals(5, tabs.getTabCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(states[i], shadowOf(((ImageView) icon(tabs, i)).getDrawable()).getCreatedFromResId());
        }
        tabs.getTabAt(4).select();
        idle(1000);
        // Selection is read from the custom icon view. The newly selected tab's icon must be
        // selected, and the previous tab's icon must be cleared.
        assertTrue(icon(tabs, 4).isSelected());
        assertFalse(icon(tabs, 0).isSelected());
        assertEquals(4, activity.viewpager.getCurrentItem());
        ActivityController<ScreenLightActivity> fire = jump(activity, 4, R.drawable.img_fire_icon);
        fire.pause().stop().destroy();
        // After destroy the brightness is back to -1, so a closed light screen leaves no
        // brightness override on its window.
        assertEquals(-1f, fire.get().getWindow().getAttributes().screenBrightness, 0);

        tabs.getTabAt(1).select();
        idle(1000);
        assertTrue(icon(tabs, 1).isSelected());
        assertFalse(icon(tabs, 4).isSelected());
        assertEquals(1, activity.viewpager.getCurrentItem());
        ScreenLightActivity neon = jump(activity, 1, R.drawable.neon_icon_bg).get();
        assertTrue(((AnimationDrawable) neon.img_screen_icon.getDrawable()).isRunning());
    }
}
