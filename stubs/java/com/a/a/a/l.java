package com.a.a.a;

import android.graphics.Bitmap;

/** Stands in for Volley's ImageLoader.ImageCache: a(url) = getBitmap, a(url, bitmap) = putBitmap. */
public interface l {
    Bitmap a(String url);

    void a(String url, Bitmap bitmap);
}
