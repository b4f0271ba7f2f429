package com.balysv.materialmenu;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for Material Menu's MaterialMenuDrawable (shortened name): draws three strokes that
 * morph between the two icon states of an animation state. The transformation value runs 0..2;
 * 0 and 2 show the first state, 1 the second.
 */
public class a_2 extends Drawable {
    // each icon: three strokes x1,y1,x2,y2 on a 0..1 square
    private static final float[][] SHAPES = {
            {0.15f, 0.3f, 0.85f, 0.3f, 0.15f, 0.5f, 0.85f, 0.5f, 0.15f, 0.7f, 0.85f, 0.7f},
            {0.2f, 0.5f, 0.5f, 0.2f, 0.2f, 0.5f, 0.85f, 0.5f, 0.2f, 0.5f, 0.5f, 0.8f},
            {0.25f, 0.25f, 0.75f, 0.75f, 0.5f, 0.5f, 0.5f, 0.5f, 0.25f, 0.75f, 0.75f, 0.25f},
            {0.2f, 0.55f, 0.4f, 0.75f, 0.4f, 0.75f, 0.4f, 0.75f, 0.4f, 0.75f, 0.85f, 0.3f}};
    /** current (start) icon state */
    public f f_3 = f.BURGER;
    /** animation state */
    public e g_3 = e.BURGER_ARROW;
    /** animating-to icon state */
    public f h_3 = f.ARROW;
    private float value;
    boolean rtl;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public a_2(int color, float strokeWidth) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
    }

    /** setTransformationValue */
    public final void a(Float value) {
        this.value = value;
        invalidateSelf();
    }

    void show(f state) {
        f_3 = state;
        h_3 = state;
        value = 0;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        float t = value <= 1 ? value : 2 - value;
        float[] from = SHAPES[g_3.a().ordinal()], to = SHAPES[g_3.b().ordinal()];
        if (f_3 == h_3)
            from = to = SHAPES[f_3.ordinal()];
        float w = getBounds().width(), h = getBounds().height();
        canvas.save();
        canvas.translate(getBounds().left, getBounds().top);
        if (rtl)
            canvas.scale(-1, 1, w / 2, h / 2);
        for (int i = 0; i < 12; i += 4) {
            float[] p = new float[4];
            for (int k = 0; k < 4; k++)
                p[k] = from[i + k] + (to[i + k] - from[i + k]) * t;
            canvas.drawLine(p[0] * w, p[1] * h, p[2] * w, p[3] * h, paint);
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
