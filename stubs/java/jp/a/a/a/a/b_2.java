package jp.a.a.a.a;

import android.content.Context;
import android.graphics.ColorMatrix;

/** Stands in for picasso-transformations' SepiaFilterTransformation (default intensity 1.0). */
public class b_2 extends ColorMatrixTransformation {
    private final float intensity = 1.0f;

    public b_2(Context context) {
    }

    @Override ColorMatrix matrix() {
        float[] sepia = {0.3588f, 0.7044f, 0.1368f, 0.2990f, 0.5870f, 0.1140f, 0.2392f, 0.4696f, 0.0912f};
        float[] m = new float[20];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                m[row * 5 + col] = intensity * sepia[row * 3 + col] + (row == col ? 1f - intensity : 0f);
            }
        }
        m[18] = 1f;
        return new ColorMatrix(m);
    }

    @Override public String key() {
        return "SepiaFilterTransformation(intensity=" + intensity + ")";
    }
}
