package com.a.a.b.a;

/** Stands in for Universal Image Loader's ImageScaleType. */
public enum e {
    /**
     * Only two of the library's scale types exist here.
     */
    NONE, EXACTLY
}
