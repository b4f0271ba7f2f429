/*
 * Runs a newly built m filter through the shared GPU transformation and keeps the base key, the
 * simple class name.
 */
package com.velvozo.util.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.m;

public final class DefaultFilterTransformation extends GpuFilterTransformation {
    public DefaultFilterTransformation(final Context newContext) {
        super(newContext, new m());
    }
}
