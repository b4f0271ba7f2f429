/*
 * Builds an s filter from 2.0f and runs it through the shared GPU transformation, reporting a
 * fixed cache key string instead of the class name.
 */
package com.velvozo.util.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.s;

public final class GammaFilterTransformation extends GpuFilterTransformation {
    public GammaFilterTransformation(final Context ctx) {
        super(ctx, new s(2.0f));
    }

    @Override
    public final String key() {
        return "GammaFilterTransformation()";
    }
}
