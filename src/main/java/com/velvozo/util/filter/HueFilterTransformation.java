/*
 * Builds a t filter from the byte value 0 and runs it through the shared GPU transformation,
 * reporting a fixed cache key string instead of the class name.
 */
package com.velvozo.util.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.t;

public final class HueFilterTransformation extends GpuFilterTransformation {

    public HueFilterTransformation(final Context ctx) {
        super(ctx, new t((byte) 0));
    }

    @Override
    public final String key() {
        return "HueFilterTransformation()";
    }
}
