/*
 * Moves the text STEP_PX to the left per frame and schedules the next frame FRAME_MS later from
 * onDraw itself, so once shown it redraws without pause. The setters change the content or colour
 * without resetting the position.
 */
package app.selravio.flashlight.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * LED text: draws its content in one colour, scrolling from right to left without end. The text
 * is sized to the view's height.
 */
public class LedColorView extends View {
    private static final float STEP_PX = 4f;
    /**
     * 4 px every 16 ms is 250 pixels per second.
     */
    private static final long FRAME_MS = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String content = "";
    /**
     * Starts at 0, so the text first appears flush with the left edge rather than entering from
     * the right.
     */
    private float offset;

    public LedColorView(Context context) {
        super(context);
    }

    public LedColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLEDContent(String content) {
        this.content = content == null ? "" : content;
        invalidate();
    }

    public void setLEDTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        paint.setTextSize(h * 0.6f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Once the text has left on the left, it comes in again from the right edge.
        if (offset < -paint.measureText(content)) {
            offset = getWidth();
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative, so this baseline puts the middle of the ascent-to-descent box at the
        // view's vertical centre.
        canvas.drawText(content, offset, (getHeight() - metrics.ascent - metrics.descent) / 2f, paint);
        offset -= STEP_PX;
        postInvalidateDelayed(FRAME_MS);
    }
}
