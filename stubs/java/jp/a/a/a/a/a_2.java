package jp.a.a.a.a;

import android.content.Context;
import android.graphics.ColorMatrix;

/** Stands in for picasso-transformations' ContrastFilterTransformation (default contrast 1.0). */
public class a_2 extends ColorMatrixTransformation {
    private final float contrast = 1.0f;

    public a_2(Context context) {
    }

    @Override ColorMatrix matrix() {
        float shift = 127.5f * (1f - contrast);
        return new ColorMatrix(new float[]{
                contrast, 0, 0, 0, shift,
                0, contrast, 0, 0, shift,
                0, 0, contrast, 0, shift,
                0, 0, 0, 1, 0});
    }

    @Override public String key() {
        return "ContrastFilterTransformation(contrast=" + contrast + ")";
    }
}
