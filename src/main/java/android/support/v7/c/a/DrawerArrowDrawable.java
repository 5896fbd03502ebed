/*
 * Draws the toggle icon as one Path of three stroked lines, rebuilt on every draw from the current
 * progress: the bar at y = 0 moves from barLength toward arrowShaftLength while the two outer bars
 * tilt toward 45 degrees and close in on it. The constructor reads every size and colour from the
 * theme once. Each setter acts only when its value differs and then calls invalidateSelf so the
 * host redraws. draw centres the path horizontally in the bounds, offsets it vertically, and
 * rotates it by progress and layout direction.
 */
package android.support.v7.c.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.appcompat.R;

/**
 * Strokes three bars that morph from parallel lines at progress 0 into an arrow at progress 1. All
 * sizes come from the theme in pixels.
 */
public class DrawerArrowDrawable extends Drawable {
    /**
     * The tilt of the arrow-head bars at full progress: 45 degrees, held in radians for Math.cos
     * and Math.sin.
     */
    private static final float ARROW_HEAD_ANGLE = (float) Math.toRadians(45.0d);
    /**
     * Theme length, rounded to whole pixels; draw turns it into the diagonal length of the two
     * outer bars at full progress.
     */
    private float arrowHeadLength;
    /**
     * Set only in setBarThickness and zero until a thickness that differs from the paint's is set;
     * draw scales it by progress.
     */
    private float barEndTrim;
    /**
     * The length the bar at y = 0 reaches at progress 1.
     */
    private float arrowShaftLength;
    private float barLength;
    /**
     * Holds the colour, alpha, filter and stroke width; the stroke width is also the state that
     * setBarThickness compares against.
     */
    private final Paint paint = new Paint();
    private final Path path = new Path();
    /**
     * Not clamped: values outside 0 to 1 extrapolate every lerp in draw.
     */
    private float progress;
    private boolean spin;
    /**
     * Reported as both the intrinsic width and the intrinsic height; 0 when the theme gives no
     * size.
     */
    private final int size;
    private float barGap;
    private boolean spinFlipped = false;
    private int direction = 2;

    public DrawerArrowDrawable(Context context) {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.MITER);
        this.paint.setStrokeCap(Paint.Cap.BUTT);
        this.paint.setAntiAlias(true);
        // With a null attribute set, values come only from the theme's drawerArrowStyle or,
        // failing that, the given default style; each read below falls back to the default passed
        // with it.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(null, R.styleable.DrawerArrowToggle, R.attr.drawerArrowStyle, R.style.Base_Widget_AppCompat_DrawerArrowToggle);
        setColor(typedArray.getColor(R.styleable.DrawerArrowToggle_color, 0));
        setBarThickness(typedArray.getDimension(R.styleable.DrawerArrowToggle_thickness, 0.0f));
        setSpinEnabled(typedArray.getBoolean(R.styleable.DrawerArrowToggle_spinBars, true));
        // The gap and the lengths below are rounded to whole pixels, but the shaft length is not.
        setBarGap(Math.round(typedArray.getDimension(R.styleable.DrawerArrowToggle_gapBetweenBars, 0.0f)));
        this.size = typedArray.getDimensionPixelSize(R.styleable.DrawerArrowToggle_drawableSize, 0);
        this.barLength = Math.round(typedArray.getDimension(R.styleable.DrawerArrowToggle_barLength, 0.0f));
        this.arrowHeadLength = Math.round(typedArray.getDimension(R.styleable.DrawerArrowToggle_arrowHeadLength, 0.0f));
        this.arrowShaftLength = typedArray.getDimension(R.styleable.DrawerArrowToggle_arrowShaftLength, 0.0f);
        // Recycling hands the array back for reuse, so every read must come before it.
        typedArray.recycle();
    }

    // Linear interpolation from start to end by fraction t.
    private static float lerp(float start, float end, float t) {
        return ((end - start) * t) + start;
    }

    // Sets the stroke thickness of the bars.
    public void setBarThickness(float thickness) {
        if (this.paint.getStrokeWidth() != thickness) {
            this.paint.setStrokeWidth(thickness);
            // This is half the stroke width projected at 45 degrees. For a thickness of 2, it is
            // about 0.707. It trims and shifts the bar ends so the strokes meet at the arrow tip.
            this.barEndTrim = (float) ((thickness / 2.0f) * Math.cos(ARROW_HEAD_ANGLE));
            invalidateSelf();
        }
    }

    // Sets the bar color.
    public void setColor(int color) {
        if (color != this.paint.getColor()) {
            this.paint.setColor(color);
            invalidateSelf();
        }
    }

    // Sets whether the bars rotate while morphing.
    public void setSpinEnabled(boolean spin) {
        if (this.spin != spin) {
            this.spin = spin;
            invalidateSelf();
        }
    }

    // Sets the gap between the bars.
    public void setBarGap(float gap) {
        if (gap != this.barGap) {
            this.barGap = gap;
            invalidateSelf();
        }
    }

    // Sets whether the rotation direction is flipped.
    public void setSpinFlipped(boolean flipped) {
        if (this.spinFlipped != flipped) {
            this.spinFlipped = flipped;
            invalidateSelf();
        }
    }

    // Sets the morph progress between hamburger (0) and arrow (1).
    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        boolean flipToPi;
        Rect bounds = getBounds();
        // direction is only ever 2 in this class, so the default branch decides. It flips only
        // when the layout direction is 1.
        switch (this.direction) {
            case 0:
                flipToPi = false;
                break;
            case 1:
                flipToPi = true;
                break;
            case 3:
                if (DrawableCompat.getLayoutDirection(this) == 0) {
                    flipToPi = true;
                    break;
                }
                flipToPi = false;
                break;
            default:
                if (DrawableCompat.getLayoutDirection(this) == 1) {
                    flipToPi = true;
                    break;
                }
                flipToPi = false;
                break;
        }
        // The head bars run diagonally, so their length is arrowHeadLength times the square root of
        // 2. For an arrowHeadLength of 8, this is about 11.31.
        float arrowHeadBarLength = (float) Math.sqrt(this.arrowHeadLength * this.arrowHeadLength * 2.0f);
        float middleBarLength = lerp(this.barLength, arrowHeadBarLength, this.progress);
        float sideBarLength = lerp(this.barLength, this.arrowShaftLength, this.progress);
        // The rounded share of barEndTrim that shortens both ends of the y = 0 bar. For thickness
        // 2 at progress 1 it is round(0.707) = 1, so that bar loses 2 pixels.
        float finalArrowOffset = Math.round(lerp(0.0f, this.barEndTrim, this.progress));
        // The tilt of the outer bars: 0 at progress 0 and 45 degrees, in radians, at progress 1.
        float finalArrowAngle = lerp(0.0f, ARROW_HEAD_ANGLE, this.progress);
        // Sweeps -180 to 0, or 0 to 180 when flipped. At progress 0.5 this gives -90 or 90.
        float finalRotation = lerp(flipToPi ? 0.0f : -180.0f, flipToPi ? 180.0f : 0.0f, this.progress);
        // These are the x and y extents of each diagonal bar. At progress 0 the angle is 0, so the
        // bars lie flat at full length.
        float headBarDx = Math.round(middleBarLength * Math.cos(finalArrowAngle));
        float headBarDy = Math.round(middleBarLength * Math.sin(finalArrowAngle));
        // The path is reused for every frame, so it must be cleared first.
        this.path.rewind();
        // At progress 0 the outer bars sit one gap plus one stroke from the middle bar. At
        // progress 1 they sit at -barEndTrim, so their ends overlap at the tip.
        float verticalGap = lerp(this.barGap + this.paint.getStrokeWidth(), -this.barEndTrim, this.progress);
        // The left end of the y = 0 bar before trimming; all three bars start from this x, which
        // becomes the arrow's tip.
        float arrowEndpointX = (-sideBarLength) / 2.0f;
        this.path.moveTo(arrowEndpointX + finalArrowOffset, 0.0f);
        this.path.rLineTo(sideBarLength - (2.0f * finalArrowOffset), 0.0f);
        // The outer bars mirror each other about y = 0. With barLength 18, gap 3 and stroke 2 at
        // progress 0, the three bars lie at y = -5, 0 and 5 and run from x = -9 to 9.
        this.path.moveTo(arrowEndpointX, verticalGap);
        this.path.rLineTo(headBarDx, headBarDy);
        this.path.moveTo(arrowEndpointX, -verticalGap);
        this.path.rLineTo(headBarDx, -headBarDy);
        this.path.close();
        // Saving here and restoring after drawing keeps the translate and rotate from reaching the
        // caller's canvas.
        canvas.save();
        // This reuses the variable as a vertical offset, kept even by the int division by 4 and
        // the multiply by 2. For height 24, stroke 2 and gap 3: (24-6-6)/4*2 = 6, so the path is
        // centred at y = 3+3+6 = 12.
        verticalGap = ((int) (bounds.height() - 3.0f * this.paint.getStrokeWidth() - this.barGap * 2.0f) / 4) * 2;
        canvas.translate(bounds.centerX(), this.paint.getStrokeWidth() * 1.5f + this.barGap + verticalGap);
        // Rotations turn about the translated origin, which is the centre of the y = 0 bar.
        if (this.spin) {
            // The spin direction reverses when exactly one of spinFlipped and flipToPi is set.
            canvas.rotate(finalRotation * ((this.spinFlipped ^ flipToPi) ? -1 : 1));
        } else if (flipToPi) {
            // Without spin, a flipped direction still turns the arrow a fixed half turn so it
            // faces the other way.
            canvas.rotate(180.0f);
        }
        canvas.drawPath(this.path, this.paint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        // Paint.setColor replaces the whole ARGB value, so a later setColor overrides the alpha
        // set here.
        if (alpha != this.paint.getAlpha()) {
            this.paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // There is no equality check here, so every call invalidates; null removes the filter.
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return this.size;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.size;
    }

    @Override
    public int getOpacity() {
        // Translucent, since antialiased strokes leave partly covered pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
