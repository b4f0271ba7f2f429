/*
 * Callback that fills a Preference row's image view, called on each bind.
 */
package com.velvozo.widget.materialpreference;

import android.widget.ImageView;

/**
 * Fills the image of a Preference each time its row is bound.
 */
public interface PreferenceImageCallback {
    void loadImage(ImageView imageView);
}
