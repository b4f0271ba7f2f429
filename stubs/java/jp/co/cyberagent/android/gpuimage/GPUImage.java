package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

/** Plain stand-in for GPUImage (real name): the renderer is not rebuilt, the picture comes back as it was given. */
public class GPUImage {
    private Bitmap image;

    public GPUImage(Context context) {
    }

    /** setImage */
    public final void a(Bitmap bitmap) {
        image = bitmap;
    }

    /** setFilter */
    public final void a(m filter) {
    }

    /** getBitmapWithFilterApplied: a copy, as the caller recycles the source */
    public final Bitmap c() {
        // The library's method instead draws the picture through the set filter.
        return image.copy(image.getConfig() != null ? image.getConfig() : Bitmap.Config.ARGB_8888, true);
    }
}
