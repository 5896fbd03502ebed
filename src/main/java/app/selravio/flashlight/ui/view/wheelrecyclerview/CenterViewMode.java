/*
 * Caps the distance divided by halfLength at 1 and interpolates linearly. The centre child keeps
 * scale 1 and alpha 1, and children a half-length away or farther stay at 0.6 and 0.4.
 */
package app.selravio.flashlight.ui.view.wheelrecyclerview;

import android.view.View;

/**
 * Makes the centre item of the wheel stand out: the others shrink and fade with their distance
 * from the centre.
 */
public class CenterViewMode {
    private static final float MIN_SCALE = 0.6f;
    private static final float MIN_ALPHA = 0.4f;

    public void applyToView(View child, WheelRecyclerView parent) {
        float fraction = Math.min(1f, parent.distanceFromCenter(child) / parent.halfLength());
        float scale = 1f - (1f - MIN_SCALE) * fraction;
        child.setScaleX(scale);
        child.setScaleY(scale);
        child.setAlpha(1f - (1f - MIN_ALPHA) * fraction);
    }
}
