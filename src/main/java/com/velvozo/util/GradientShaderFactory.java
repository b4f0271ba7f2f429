/*
 * Shader factory for ShapeDrawable that stores gradient endpoints as fractions of the drawable's
 * size. It rebuilds a LinearGradient each time the drawable is resized.
 */
package com.velvozo.util;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {

    final float startX;
    final float startY;
    final float endX;
    final float endY;
    final int[] colors;

    GradientShaderFactory(float startX, float startY, float endX, float endY, int[] colors)
    {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.colors = colors;
    }

    @Override
    public final Shader resize(int width, int height) {
        // For example, width 200 with startX 1 and endX 0 runs from x 200 to x 0. Null positions
        // spread the colors evenly, and CLAMP repeats the edge colors past the ends.
        return new LinearGradient(width * startX, height * startY,
            width * endX, height * endY,
            colors, null, Shader.TileMode.CLAMP);
    }

}
