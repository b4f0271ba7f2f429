package com.velvozo.util;

import android.widget.ImageView;

/**
 * Profile images: the avatar cropped to a circle, the cover as it is.
 */
public final class ImageUtils {
    /**
     * The same forwarding to ImageLoader as in ImageLoaderHelper, under other names.
     */
    public static void loadProfileImage(String url, ImageView target) {
        ImageLoader.loadCircleImage(url, target);
    }

    public static void loadCoverImage(String url, ImageView target) {
        ImageLoader.loadUrl(url, target);
    }
}
