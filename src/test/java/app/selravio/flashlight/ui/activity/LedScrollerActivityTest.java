/*
 * Checks the LED scroller screen. Typed text must be previewed in the selected colour. Tapping a
 * swatch must move the selection mark and recolour the preview, and the start button must pass the
 * text and colour on to LedShowActivity. Colours are checked by drawing a view into an ARGB bitmap
 * and collecting its distinct pixel values, and native graphics mode is used so that drawing
 * produces real pixels. A second test compares back presses on a LedShowActivity that is only
 * created with one that is fully launched and given time.
 */
package app.selravio.flashlight.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

import app.selravio.flashlight.AppTestBase;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static app.selravio.flashlight.base.ThemeColors.COLOR_GREEN;
import static app.selravio.flashlight.base.ThemeColors.COLOR_YELLOW;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LedScrollerActivityTest extends AppTestBase {

    private static Set<Integer> colours(View view) {
        // The bitmap is the size of the view, so the view must already be laid out. A zero width
        // or height makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] pixels = new int[view.getWidth() * view.getHeight()];
        bitmap.getPixels(pixels, 0, view.getWidth(), 0, 0, view.getWidth(), view.getHeight());
        Set<Integer> set = new HashSet<>();
        // Only the set of distinct colours matters, not where they appear. Blended edge pixels add
        // extra values, but they cannot hide the text colour.
        for (int p : pixels) set.add(p);
        return set;
    }

    private static Intent show(String text, int colour) {
        return new Intent().putExtra("LED_TEXT", text).putExtra("LED_TEXT_COLOR", colour);
    }

    @Test
    public void typedTextAndSwatchDrivePreviewAndShow() {
        LedScrollerActivity activity = launch(LedScrollerActivity.class, new Intent());
        activity.editText.setText("HI");
        idle(100);
        // Yellow is the text colour before any swatch is tapped.
        assertTrue(colours(activity.scrollingText).contains(COLOR_YELLOW));
        activity.layoutGreen.performClick();
        idle(100);
        assertEquals(VISIBLE, activity.greenSelect.getVisibility());
        for (View mark : new View[]{activity.whiteSelect, activity.yellowSelect, activity.redSelect,
                activity.blueSelect, activity.pinkSelect}) {
            assertEquals(GONE, mark.getVisibility());
        }
        Set<Integer> drawn = colours(activity.scrollingText);
        assertTrue(drawn.contains(COLOR_GREEN));
        // After the green swatch is tapped, no yellow pixel may remain, so the preview must be
        // fully redrawn rather than partly recoloured.
        assertFalse(drawn.contains(COLOR_YELLOW));

        activity.layoutStart.performClick();
        // peekNextStartedActivity leaves the intent queued for the follow call on the next line.
        assertEquals("HI", shadowOf(activity).peekNextStartedActivity().getStringExtra("LED_TEXT"));
        LedShowActivity led = follow(activity, LedShowActivity.class);
        drawn = colours(led.ledColorView);
        assertTrue(drawn.contains(COLOR_GREEN));
        assertFalse(drawn.contains(COLOR_YELLOW));
    }

    @Test
    public void backShowsLoadedInterstitialThenFinishes() {
        // This activity is only created, never started or resumed, and back must finish it at
        // once.
        LedShowActivity early = Robolectric.buildActivity(LedShowActivity.class, show("A", COLOR_GREEN)).create().get();
        early.onBackPressed();
        assertTrue(early.isFinishing());

        LedShowActivity led = launch(LedShowActivity.class, show("A", COLOR_GREEN));
        idle(100);
        led.onBackPressed();
        // Once the activity has been launched and given 100 ms, back does not finish it straight
        // away. The finish must come within another 100 ms.
        assertFalse(led.isFinishing());
        idle(100);
        assertTrue(led.isFinishing());
    }
}
