/*
 * Runs a caller-supplied m filter through the shared GPU transformation and reports a fixed cache
 * key string instead of the simple class name.
 */
package com.velvozo.util.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.m;

public final class AmatorkaFilterTransformation extends GpuFilterTransformation {

    public AmatorkaFilterTransformation(final Context ctx, final m filter) {
        super(ctx, filter);
    }

    @Override
    public final String key() {
        return "AmatorkaFilterTransformation()";
    }
}
