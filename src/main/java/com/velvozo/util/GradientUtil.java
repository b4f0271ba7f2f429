/*
 * Builds a rectangular drawable that fades from fully transparent to the given color's alpha. It
 * uses eight color stops on a cubic curve, and gravity sets the direction. GradientShaderFactory
 * maps the endpoints onto the drawable's size.
 */
package com.velvozo.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.Gravity;

public final class GradientUtil {

    public static Drawable createGradientDrawable(int argb, int gravity) {
        // Always eight stops.
        final int steepness = Math.max(8, 2);
        final PaintDrawable drawable = new PaintDrawable();
        drawable.setShape(new RectShape());

        final int[] colors = new int[steepness];
        final int rgb = argb & 0xffffff;
        final int a0 = (argb >>> 24);
        for (int i = 0; i < steepness; i++) {
            // For example, stop 4 gives x = 4/7 ≈ 0.571; cubed that is about 0.187, so an alpha of
            // 255 becomes 47. Stop 0 is transparent and stop 7 keeps the full alpha.
            float x = (float) i / (float) (steepness - 1);
            float opacity = (float) Math.pow(x, 3);
            int a = Math.max(0, Math.min(0xff, (int) (opacity * a0)));
            colors[i] = rgb | (a << 24);
        }

        float startX = 0;
        float startY = 0;
        float endX = 0;
        float endY = 0;

        // The START case sets startX to 1, so the opaque end lies at x 0, and END does the
        // reverse. Plain LEFT or RIGHT lack the relative-direction bit in Gravity.START and
        // Gravity.END, so they match neither case and leave both x values at 0.
        switch (gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {

            case Gravity.START:
                startX = 1;
                endX = 0;
                break;

            case Gravity.END:
                startX = 0;
                endX = 1;
                break;

        }

        // TOP puts the opaque end at y 0 and BOTTOM at the bottom edge. Other vertical values
        // leave both y values at 0.
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {

            case Gravity.TOP:
                startY = 1;
                endY = 0;
                break;

            case Gravity.BOTTOM:
                startY = 0;
                endY = 1;
                break;

        }

        drawable.setShaderFactory(
            new GradientShaderFactory(startX, startY, endX, endY, colors));
        return drawable;
    }

}
