package com.a.a.b;

import android.graphics.Bitmap;
import android.os.Handler;

import com.a.a.b.a.e;
import com.a.a.b.c.d;

/**
 * Stands in for Universal Image Loader's DisplayImageOptions.Builder. The three boolean setters
 * (memory cache, disk cache, EXIF) change nothing for the drawable:// images decoded here.
 */
public class f {
    /**
     * The scale type defaults to NONE here; the library's builder defaults to
     * IN_SAMPLE_POWER_OF_2.
     */
    private e scaleType = e.NONE;
    private Bitmap.Config config = Bitmap.Config.ARGB_8888;
    private d displayer;
    private Handler handler;

    public f a(boolean cacheInMemory) {
        return this;
    }

    public f b(boolean cacheOnDisk) {
        return this;
    }

    public f c(boolean considerExif) {
        return this;
    }

    public f a(e scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public f a(Bitmap.Config config) {
        this.config = config;
        return this;
    }

    public f a(d displayer) {
        this.displayer = displayer;
        return this;
    }

    public f a(Handler handler) {
        this.handler = handler;
        return this;
    }

    public d_2 a() {
        return new d_2(scaleType, config, displayer, handler);
    }
}
