package android.support.v7.c.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Strokes three bars that morph from parallel lines at progress 0 into an arrow at progress 1. All
 * sizes come from the theme in pixels.
 */
public class b extends Drawable {
    /**
     * The tilt of the arrow-head bars at full progress: 45 degrees, held in radians for Math.cos
     * and Math.sin.
     */
    private static final float b = ((float) Math.toRadians(45.0d));
    private float c;
    private float l;
    private float e;
    private float d;
    private final Paint a = new Paint();
    private final Path h = new Path();
    private float k;
    private boolean g;
    private final int i_3;
    private float f;
    private boolean j_3 = false;
    private int m = 2;

    public b(Context context) {
        this.a.setStyle(Paint.Style.STROKE);
        this.a.setStrokeJoin(Paint.Join.MITER);
        this.a.setStrokeCap(Paint.Cap.BUTT);
        this.a.setAntiAlias(true);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(null, android.support.v7.appcompat.R.styleable.DrawerArrowToggle, android.support.v7.appcompat.R.attr.drawerArrowStyle, android.support.v7.appcompat.R.style.Base_Widget_AppCompat_DrawerArrowToggle);
        a(typedArray.getColor(android.support.v7.appcompat.R.styleable.DrawerArrowToggle_color, 0));
        a(typedArray.getDimension(android.support.v7.appcompat.R.styleable.DrawerArrowToggle_thickness, 0.0f));
        a(typedArray.getBoolean(android.support.v7.appcompat.R.styleable.DrawerArrowToggle_spinBars, true));
        // The gap and the lengths below are rounded to whole pixels, but the shaft length is not.
        b((float) Math.round(typedArray.getDimension(android.support.v7.appcompat.R.styleable.DrawerArrowToggle_gapBetweenBars, 0.0f)));
        this.i_3 = typedArray.getDimensionPixelSize(android.support.v7.appcompat.R.styleable.DrawerArrowToggle_drawableSize, 0);
        this.d = (float) Math.round(typedArray.getDimension(android.support.v7.appcompat.R.styleable.DrawerArrowToggle_barLength, 0.0f));
        this.c = (float) Math.round(typedArray.getDimension(android.support.v7.appcompat.R.styleable.DrawerArrowToggle_arrowHeadLength, 0.0f));
        this.e = typedArray.getDimension(android.support.v7.appcompat.R.styleable.DrawerArrowToggle_arrowShaftLength, 0.0f);
        typedArray.recycle();
    }

    // Linear interpolation from start to end by fraction t.
    private static float a(float start, float end, float t) {
        return ((end - start) * t) + start;
    }

    // Sets the stroke thickness of the bars.
    public void a(float thickness) {
        if (this.a.getStrokeWidth() != thickness) {
            this.a.setStrokeWidth(thickness);
            // This is half the stroke width projected at 45 degrees. For a thickness of 2, l is
            // about 0.707. It trims and shifts the bar ends so the strokes meet at the arrow tip.
            this.l = (float) ((((double) (thickness / 2.0f)) * Math.cos((double) b)));
            invalidateSelf();
        }
    }

    // Sets the bar color.
    public void a(int color) {
        if (color != this.a.getColor()) {
            this.a.setColor(color);
            invalidateSelf();
        }
    }

    // Sets whether the bars rotate while morphing.
    public void a(boolean spin) {
        if (this.g != spin) {
            this.g = spin;
            invalidateSelf();
        }
    }

    // Sets the gap between the bars.
    public void b(float gap) {
        if (gap != this.f) {
            this.f = gap;
            invalidateSelf();
        }
    }

    // Sets whether the rotation direction is flipped.
    public void b(boolean flipped) {
        if (this.j_3 != flipped) {
            this.j_3 = flipped;
            invalidateSelf();
        }
    }

    // Sets the morph progress between hamburger (0) and arrow (1).
    public void c(float progress) {
        if (this.k != progress) {
            this.k = progress;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        boolean flipToPi;
        Rect bounds = getBounds();
        // m is only ever 2 in this class, so the default branch decides. It flips only when
        // the layout direction is 1.
        switch (this.m) {
            case 0:
                flipToPi = false;
                break;
            case 1:
                flipToPi = true;
                break;
            case 3:
                if (android.support.v4.graphics.drawable.DrawableCompat.getLayoutDirection(this) == 0) {
                    flipToPi = true;
                    break;
                }
                flipToPi = false;
                break;
            default:
                if (android.support.v4.graphics.drawable.DrawableCompat.getLayoutDirection(this) == 1) {
                    flipToPi = true;
                    break;
                }
                flipToPi = false;
                break;
        }
        // The head bars run diagonally, so their length is c times the square root of 2. For c =
        // 8, this is about 11.31.
        float arrowHeadBarLength = (float) Math.sqrt((double) ((this.c * this.c) * 2.0f));
        float middleBarLength = a(this.d, arrowHeadBarLength, this.k);
        float sideBarLength = a(this.d, this.e, this.k);
        float finalArrowOffset = (float) Math.round(a(0.0f, this.l, this.k));
        float finalArrowAngle = a(0.0f, b, this.k);
        // Sweeps -180 to 0, or 0 to 180 when flipped. At progress 0.5 this gives -90 or 90.
        float finalRotation = a(flipToPi ? 0.0f : -180.0f, flipToPi ? 180.0f : 0.0f, this.k);
        // These are the x and y extents of each diagonal bar. At progress 0 the angle is 0, so the
        // bars lie flat at full length.
        float canvasRotate = (float) Math.round(((double) middleBarLength) * Math.cos((double) finalArrowAngle));
        float arrowWidth = (float) Math.round(((double) middleBarLength) * Math.sin((double) finalArrowAngle));
        // The path is reused for every frame, so it must be cleared first.
        this.h.rewind();
        // At progress 0 the outer bars sit one gap plus one stroke from the middle bar. At
        // progress 1 they sit at -l, so their ends overlap at the tip.
        float verticalGap = a(this.f + this.a.getStrokeWidth(), -this.l, this.k);
        float arrowEndpointX = (-sideBarLength) / 2.0f;
        this.h.moveTo(arrowEndpointX + finalArrowOffset, 0.0f);
        this.h.rLineTo(sideBarLength - (2.0f * finalArrowOffset), 0.0f);
        this.h.moveTo(arrowEndpointX, verticalGap);
        this.h.rLineTo(canvasRotate, arrowWidth);
        this.h.moveTo(arrowEndpointX, -verticalGap);
        this.h.rLineTo(canvasRotate, -arrowWidth);
        this.h.close();
        canvas.save();
        // This reuses the variable as a vertical offset, kept even by the int division by 4 and
        // the multiply by 2. For height 24, stroke 2 and gap 3: (24-6-6)/4*2 = 6, so the path is
        // centred at y = 3+3+6 = 12.
        verticalGap = (float) ((((int) ((((float) bounds.height()) - (3.0f * ((float) this.a.getStrokeWidth()))) - (this.f * 2.0f))) / 4) * 2);
        canvas.translate((float) bounds.centerX(), (((float) this.a.getStrokeWidth()) * 1.5f) + this.f + verticalGap);
        if (this.g) {
            // The spin direction reverses when exactly one of j_3 and flipToPi is set.
            canvas.rotate(finalRotation * ((float) (((this.j_3 ^ flipToPi) ? -1 : 1))));
        } else if (flipToPi) {
            canvas.rotate(180.0f);
        }
        canvas.drawPath(this.h, this.a);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        if (alpha != this.a.getAlpha()) {
            this.a.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.a.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return this.i_3;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.i_3;
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, since antialiased strokes leave partly covered pixels.
        return -3;
    }
}
