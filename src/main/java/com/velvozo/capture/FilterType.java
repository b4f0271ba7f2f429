/*
 * FilterFactory builds one GPU filter per constant, and LOOKUP_AMATORKA is served by its default
 * branch.
 */
package com.velvozo.capture;

/**
 * The filters of the capture screen's strip, in the order of its icons after "none".
 */
public enum FilterType {
    CONTRAST, GRAYSCALE, SEPIA, EMBOSS, POSTERIZE, GAMMA, HUE, EXPOSURE, MONOCHROME, VIGNETTE,
    TONE_CURVE, LOOKUP_AMATORKA
}
