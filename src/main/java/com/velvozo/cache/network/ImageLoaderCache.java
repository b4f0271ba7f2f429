/*
 * Bitmap memory cache for Volley's ImageLoader, keyed by URL. Capacity is counted in bytes because
 * sizeOf returns each bitmap's byte count, and LruCache evicts least-recently-used images once the
 * total passes the limit.
 */
package com.velvozo.cache.network;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * Memory cache of the request manager's image loader, sized to an eighth of the app's memory.
 */
final class ImageLoaderCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {
    ImageLoaderCache(Context context) {
        // Example: a 64 MB memory class gives 64*1024*1024/8 = 8,388,608 bytes, so about 8 MB of
        // bitmaps.
        super(((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() * 1024 * 1024 / 8);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
