/*
 * Checks that SlideImageView reports an upward or downward drag to its listener, and that it still
 * counts a drag with less than 100 pixels of sideways drift.
 */
package app.selravio.flashlight.ui.view;

import android.view.MotionEvent;

import org.junit.Test;

import app.selravio.flashlight.AppTestBase;

import static org.junit.Assert.assertEquals;

public class SlideImageViewTest extends AppTestBase {

    @Test
    public void verticalDragWithSmallDriftSlides() {
        StringBuilder calls = new StringBuilder();
        SlideImageView view = new SlideImageView(app);
        view.setOnSlideListener(new SlideImageView.OnSlideListener() {
            public void onSlideUp() {
                calls.append('U');
            }

            public void onSlideDown() {
                calls.append('D');
            }
        });
        drag(view, 10, 100, 50);
        drag(view, 10, 50, 100);
        for (int dx : new int[]{99, -99, 100, -100}) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 100, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200 + dx, 50, 0));
        }
        // The plain up and down drags give "UD". Each of the four probes then moves up 50 pixels
        // with a dx of 99, -99, 100 and -100. Only the first two add "U", so a drift of 100 pixels
        // or more in either direction is not a slide.
        assertEquals("UDUU", calls.toString());
    }
}
