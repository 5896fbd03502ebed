/*
 * Image view that reports vertical drags to a listener. On touch-down it records the start point.
 * On each move it compares the current point with that start and calls onSlideDown or onSlideUp
 * while the horizontal drift stays under 100 pixels.
 */
package app.selravio.flashlight.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SlideImageView extends AppCompatImageView {
    private float downX;
    private float downY;
    private float moveX;
    private float moveY;

    private OnSlideListener slideListener;

    public SlideImageView(Context context) {
        super(context);
    }

    public SlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = x;
                moveY = y;
                // Fires on every move event, not once per gesture. For example, a drag from
                // (50,200) to (80,260) gives dy=60 and |dx|=30, so onSlideDown is called. A move
                // with dy of 0 calls neither method. The listener must be set before any move
                // arrives.
                if ((moveY - downY) > 0 && Math.abs((moveX - downX)) < 100) {
                    slideListener.onSlideDown();
                } else if ((moveY - downY) < 0 && Math.abs((moveX - downX)) < 100) {
                    slideListener.onSlideUp();
                }
                break;
        }
        // Consuming every event, including DOWN, is what makes the later MOVE events reach this
        // view.
        return true;
    }

    public void setOnSlideListener(OnSlideListener listener) {
        this.slideListener = listener;
    }

    public interface OnSlideListener {
        void onSlideUp();

        void onSlideDown();
    }
}
