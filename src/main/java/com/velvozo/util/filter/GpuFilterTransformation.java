/*
 * Applies a GPUImage filter as a Picasso transformation: transform hands the source and then the
 * stored filter to a fresh GPUImage, returns the bitmap from c() and recycles the source;
 * subclasses fix the filter and most override key().
 */
package com.velvozo.util.filter;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.m;

public class GpuFilterTransformation implements Transformation {
    private Context appContext;
    private m filter;

    public GpuFilterTransformation(final Context ctx, final m filter) {
        // The application context is kept, not the caller's, so holding this transformation does
        // not keep an Activity alive.
        this.appContext = ctx.getApplicationContext();
        this.filter = filter;
    }

    @Override
    public final Bitmap transform(final Bitmap source) {
        GPUImage gpuImage = new GPUImage(appContext);
        gpuImage.a(source);
        gpuImage.a(filter);

        Bitmap filtered = gpuImage.c();
        // Picasso expects the source recycled once a different bitmap is returned; it must not be
        // used after this.
        source.recycle();
        return filtered;
    }

    @Override
    public String key() {
        // Picasso builds cache keys from this; by default it is the simple class name, e.g.
        // "DefaultFilterTransformation".
        return getClass().getSimpleName();
    }
}
