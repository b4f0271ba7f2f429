package com.a.a.b;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.a.a.b.a.e;

/**
 * Stands in for Universal Image Loader's ImageLoader, for the "drawable://<id>" images the code
 * shows: decodes the resource at once and sets it on the view through the options' handler (the
 * main thread when none is given).
 */
public class g {
    private static final g instance = new g();

    public static g a() {
        return instance;
    }

    public void a(final String uri, final ImageView view, final d_2 options) {
        // Any other scheme returns at once and leaves the view unchanged, unlike the library,
        // which also loads http, file, content and assets URIs.
        if (!uri.startsWith("drawable://")) return;
        final Handler handler = options.handler != null ? options.handler : new Handler(Looper.getMainLooper());
        int width = view.getWidth();
        int height = view.getHeight();
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inPreferredConfig = options.config;
        final int resId = Integer.parseInt(uri.substring(11));
        Bitmap bitmap = BitmapFactory.decodeResource(view.getResources(), resId, decode);
        if (bitmap == null) {
            // not a bitmap file (e.g. an XML drawable): shown as the resource itself
            handler.post(new Runnable() {
                @Override public void run() {
                    view.setImageResource(resId);
                }
            });
            return;
        }
        if (options.scaleType == e.EXACTLY && width > 0 && height > 0) {
            float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            }
        }
        final Bitmap shown = options.displayer != null ? options.displayer.display(bitmap) : bitmap;
        handler.post(new Runnable() {
            @Override public void run() {
                view.setImageBitmap(shown);
            }
        });
    }
}
