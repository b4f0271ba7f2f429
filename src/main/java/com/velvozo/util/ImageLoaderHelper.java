package com.velvozo.util;

import android.widget.ImageView;

/**
 * Profile header images: the cover as it is, the avatar cropped to a circle.
 */
public final class ImageLoaderHelper {
    /**
     * A thin forwarder to ImageLoader with no checks of its own; a null or empty url gets whatever
     * ImageLoader does with it.
     */
    public static void loadCover(String url, ImageView target) {
        ImageLoader.loadUrl(url, target);
    }

    public static void loadAvatar(String url, ImageView target) {
        ImageLoader.loadCircleImage(url, target);
    }
}
