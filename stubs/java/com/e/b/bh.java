package com.e.b;

import android.graphics.Bitmap;

/** Stands in for Picasso's Transformation (a = transform, a() = key); also the real interface. */
public interface bh extends com.squareup.picasso.Transformation {
    Bitmap a(Bitmap source);

    String a();

    @Override default Bitmap transform(Bitmap source) {
        return a(source);
    }

    @Override default String key() {
        return a();
    }
}
