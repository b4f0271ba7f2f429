package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

/** Plain stand-in for GPUImage's lookup filter (shortened name); the renderer is not rebuilt. */
public class u extends m {
    Bitmap lookup;

    /** setBitmap: the lookup table picture */
    public final void a(Bitmap bitmap) {
        lookup = bitmap;
    }
}
