/*
 * Runs a newly built k filter through the shared GPU transformation and reports a fixed cache key
 * string instead of the simple class name.
 */
package com.velvozo.util.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.k;

public final class EmbossFilterTransformation extends GpuFilterTransformation {

    public EmbossFilterTransformation(final Context ctx) {
        super(ctx, new k());
    }

    @Override
    public final String key() {
        return "EmbossFilterTransformation()";
    }
}
