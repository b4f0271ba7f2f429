/*
 * Runs a caller-supplied m filter through the shared GPU transformation; its fixed cache key,
 * unlike the sibling classes' keys, has no trailing parentheses.
 */
package com.velvozo.util.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.m;

public final class ToneCurveFilterTransformation extends GpuFilterTransformation {
    public ToneCurveFilterTransformation(final Context ctx, final m filter) {
        super(ctx, filter);
    }

    @Override
    public final String key() {
        return "ToneCurveFilterTransformation";
    }
}
