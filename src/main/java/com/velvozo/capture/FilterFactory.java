/*
 * Maps each FilterType to a new GPUImage filter object on every call, with fixed constructor
 * arguments where one is taken. The context is used only by the default branch, to decode the
 * lookup image.
 */
package com.velvozo.capture;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.velvozo.R;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

/**
 * Makes the GPU filter of a filter type.
 */
public final class FilterFactory {

    public static GPUImageFilter createFilter(Context context, FilterType type) {
        // A null type throws NullPointerException here, because the switch reads its ordinal.
        switch (type) {
            case CONTRAST:
                return new GPUImageContrastFilter(2.0f);
            case GRAYSCALE:
                return new GPUImageGrayscaleFilter();
            case SEPIA:
                return new GPUImageSepiaFilter();
            case EMBOSS:
                return new jp.co.cyberagent.android.gpuimage.k();
            case POSTERIZE:
                return new jp.co.cyberagent.android.gpuimage.v();
            case GAMMA:
                return new jp.co.cyberagent.android.gpuimage.s(2.0f);
            case HUE:
                return new jp.co.cyberagent.android.gpuimage.t((byte) 0);
            case EXPOSURE:
                return new jp.co.cyberagent.android.gpuimage.l(0.5f);
            case MONOCHROME:
                return new GPUImageMonochromeFilter();
            case VIGNETTE:
                return new GPUImageVignetteFilter();
            case TONE_CURVE:
                return new jp.co.cyberagent.android.gpuimage.ac();
            // default serves LOOKUP_AMATORKA and any constant added to FilterType without its own
            // case, decoding R.drawable.lookup_amatorka again on each call.
            default:
                jp.co.cyberagent.android.gpuimage.u lookup = new jp.co.cyberagent.android.gpuimage.u();
                lookup.a(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_amatorka));
                return lookup;
        }
    }
}
