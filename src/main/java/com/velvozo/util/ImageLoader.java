package com.velvozo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.e.b.ak;
import com.e.b.ar;
import com.e.b.ay;
import com.e.b.az;
import com.e.b.bh;
import com.e.b.m;
import com.velvozo.R;

/**
 * The url-based loaders use appContext, so initialize must run before them. loadImage, loadThumbnail and
 * cancelLoad take their context per call.
 */
public final class ImageLoader {
    private static Context appContext;

    public static void initialize(Context context) {
        appContext = context;
    }

    /**
     * A shared instance; loadCircleImage creates a new AvatarTransform on each call
     * instead.
     */
    public static AvatarTransform circleTransform =
        new AvatarTransform();

    public static void loadImage(Context context,
                                 Uri uri,
                                 ImageView target,
                                 m callback,
                                 bh transformation,
                                 int width,
                                 int height,
                                 String placeHolder) {
        az request =
            ak.a(context)
                .a(uri)
                .a(width, height);

        // center inside cannot be combined with center crop
        ay data = request.a;
        // Throws IllegalStateException if data.f is already set. data.g and request.b are then
        // written directly on the fields.
        if (data.f) {
            throw new IllegalStateException("Center inside can not be used after calling centerCrop");
        }
        data.g = true;
        request.b = true;
        // RGB_565 stores no alpha and uses two bytes per pixel, half of ARGB_8888.
        request.b(ar.c)
            .a(placeHolder)
            .a(Bitmap.Config.RGB_565)
            .a(transformation)
            .a(target, callback);
    }

    public static void loadThumbnail(Context context,
                                     Uri uri,
                                     ImageView target,
                                     bh transformation) {
        az request =
            ak.a(context).a(uri).b();

        // Fixed at 90 by 90 whatever the ImageView's size.
        request.a(90, 90);

        request.b(ar.a)
            .a(Bitmap.Config.RGB_565)
            .a()
            .a(R.drawable.sad_cloud)
            .a(transformation)
            .a(target, null);
    }

    public static void loadUrl(String url,
                               ImageView target) {
        // A null or empty url returns without touching target, so any previous image stays.
        if (url == null ||
            TextUtils.isEmpty(url)) {
            return;
        }

        ak.a(appContext)
            .a(url)
            .a(target, null);
    }

    public static void loadUrlWithPlaceholder(String url,
                                              ImageView target,
                                              String placeHolder,
                                              bh transformation) {

        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (transformation != null) {
            ak.a(appContext)
                .a(url)
                .a(placeHolder)
                .a(transformation)
                .a(target, null);
        } else {
            ak.a(appContext)
                .a(url)
                .a(placeHolder)
                .a(target, null);
        }
    }

    public static void loadCircleImage(String url,
                                       ImageView target) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        ak.a(appContext)
            .a(url)
            .a(new AvatarTransform())
            .a()
            .a(target, null);
    }

    public static void loadRoundedImage(String url,
                                        ImageView target) {

        if (TextUtils.isEmpty(url)) {
            return;
        }

        // A ColorDrawable of R.color.primaryColor, resolved through appContext, is built on every
        // call.
        ak.a(appContext)
            .a(url)
            .a(new ColorDrawable(android.support.v4.b.g.b(appContext, R.color.primaryColor)))
            .a(new jp.a.a.a.a.c_2(target.getContext()))
            .a(target, null);
    }

    public static void loadUrlWithColorPlaceholder(String url,
                                                   ImageView target,
                                                   String placeHolder) {
        ak.a(appContext)
            .a(url)
            .a(placeHolder)
            .a(new ColorDrawable(Color.parseColor("#D7DBDE")))
            .a(Bitmap.Config.RGB_565)
            .a(target, null);
    }

    public static void loadWithoutFade(String url,
                                       ImageView target) {
        az request =
            ak.a(appContext)
                .a(url)
                .a(Bitmap.Config.RGB_565);

        request.c = true;

        request.b().a(target, null);
    }

    public static void cancelLoad(ImageView target) {
        // Uses the view's own context, so this does not depend on appContext.
        ak.a(target.getContext()).b(target);
    }
}
