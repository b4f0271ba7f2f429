package com.e.b;

import com.squareup.picasso.Picasso;

/** Stands in for Picasso's memory cache: b(key) drops the bitmaps kept for a URI. */
public class k {
    private final Picasso picasso;

    k(Picasso picasso) {
        this.picasso = picasso;
    }

    /** clearKeyUri */
    public void b(String uri) {
        picasso.invalidate(uri);
    }
}
