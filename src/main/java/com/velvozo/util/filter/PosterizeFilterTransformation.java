/*
 * Runs a newly built v filter through the shared GPU transformation and reports a fixed cache key
 * string instead of the simple class name.
 */
package com.velvozo.util.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.v;

public final class PosterizeFilterTransformation extends GpuFilterTransformation {
    public PosterizeFilterTransformation(final Context ctx) {
        super(ctx, new v());
    }

    @Override
    public final String key() {
        return "PosterizeFilterTransformation()";
    }
}
