package com.a.a.b;

import android.graphics.Bitmap;
import android.os.Handler;

import com.a.a.b.a.e;
import com.a.a.b.c.d;

/** Stands in for Universal Image Loader's DisplayImageOptions. */
public class d_2 {
    final e scaleType;
    final Bitmap.Config config;
    final d displayer;
    final Handler handler;

    d_2(e scaleType, Bitmap.Config config, d displayer, Handler handler) {
        this.scaleType = scaleType;
        this.config = config;
        this.displayer = displayer;
        this.handler = handler;
    }
}
