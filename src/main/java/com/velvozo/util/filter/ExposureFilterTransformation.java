/*
 * Builds an l filter from 0.5f and runs it through the shared GPU transformation, reporting a
 * fixed cache key string instead of the class name.
 */
package com.velvozo.util.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.l;

public final class ExposureFilterTransformation extends GpuFilterTransformation {

    public ExposureFilterTransformation(final Context ctx) {
        super(ctx, new l(0.5f));
    }

    @Override
    public final String key() {
        return "ExposureFilterTransformation()";
    }
}
