/*
 * Static helpers that build one Picasso request each and load the result into an ImageView. The
 * methods differ in sizing, crop mode, priority, bitmap config, placeholder, transformation and
 * tag. Passing the placeHolder string as the Picasso tag groups requests, so they can be paused or
 * cancelled together by that string. cancelLoad stops any pending load for a given view.
 */
package com.velvozo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;
import com.velvozo.R;

/**
 * The url-based loaders use appContext, so initialize must run before them. loadImage, loadThumbnail and
 * cancelLoad take their context per call.
 */
public final class ImageLoader {
    /**
     * Keeps the context passed to initialize for as long as the class is loaded.
     */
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
                                 Callback callback,
                                 Transformation transformation,
                                 int width,
                                 int height,
                                 String placeHolder) {
        // Picasso rejects negative sizes and rejects both sizes being zero; a single zero keeps
        // the aspect ratio.
        RequestCreator request =
            Picasso.with(context)
                .load(uri)
                .resize(width, height);

        // center inside cannot be combined with center crop
        request.centerInside();
        // Skips Picasso's fade-in when the image is shown.
        request.noFade();
        // RGB_565 has no alpha channel and uses half the memory of ARGB_8888. Picasso rejects a
        // null transformation, so callers of loadImage and loadThumbnail must pass one.
        request.priority(Picasso.Priority.HIGH)
            .tag(placeHolder)
            .config(Bitmap.Config.RGB_565)
            .transform(transformation)
            .into(target, callback);
    }

    public static void loadThumbnail(Context context,
                                     Uri uri,
                                     ImageView target,
                                     Transformation transformation) {
        RequestCreator request =
            Picasso.with(context).load(uri).centerCrop();

        // Picasso requires a resize whenever centerCrop is used; 90 by 90 is fixed here.
        request.resize(90, 90);

        // Nothing is shown while loading; R.drawable.sad_cloud replaces the image on failure.
        request.priority(Picasso.Priority.LOW)
            .config(Bitmap.Config.RGB_565)
            .noPlaceholder()
            .error(R.drawable.sad_cloud)
            .transform(transformation)
            .into(target, null);
    }

    public static void loadUrl(String url,
                               ImageView target) {
        // A null or empty url returns without touching target, so the view keeps whatever it
        // showed.
        if (url == null ||
            TextUtils.isEmpty(url)) {
            return;
        }

        Picasso.with(appContext)
            .load(url)
            .into(target, null);
    }

    public static void loadUrlWithPlaceholder(String url,
                                              ImageView target,
                                              String placeHolder,
                                              Transformation transformation) {

        if (TextUtils.isEmpty(url)) {
            return;
        }

        // This branch lets callers pass null, which Picasso's transform would reject.
        if (transformation != null) {
            Picasso.with(appContext)
                .load(url)
                .tag(placeHolder)
                .transform(transformation)
                .into(target, null);
        } else {
            Picasso.with(appContext)
                .load(url)
                .tag(placeHolder)
                .into(target, null);
        }
    }

    public static void loadCircleImage(String url,
                                       ImageView target) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // AvatarTransform is applied to the loaded image, with no placeholder while loading.
        Picasso.with(appContext)
            .load(url)
            .transform(new AvatarTransform())
            .noPlaceholder()
            .into(target, null);
    }

    public static void loadRoundedImage(String url,
                                        ImageView target) {

        if (TextUtils.isEmpty(url)) {
            return;
        }

        // The placeholder is a solid drawable of R.color.primaryColor, and the transformation is
        // built from the target view's own context.
        Picasso.with(appContext)
            .load(url)
            .placeholder(new ColorDrawable(android.support.v4.b.g.b(appContext, R.color.primaryColor)))
            .transform(new jp.a.a.a.a.c_2(target.getContext()))
            .into(target, null);
    }

    public static void loadUrlWithColorPlaceholder(String url,
                                                   ImageView target,
                                                   String placeHolder) {
        // Unlike the loaders above, there is no empty-url check before calling Picasso.
        Picasso.with(appContext)
            .load(url)
            .tag(placeHolder)
            .placeholder(new ColorDrawable(Color.parseColor("#D7DBDE")))
            .config(Bitmap.Config.RGB_565)
            .into(target, null);
    }

    public static void loadWithoutFade(String url,
                                       ImageView target) {
        RequestCreator request =
            Picasso.with(appContext)
                .load(url)
                .config(Bitmap.Config.RGB_565);

        // fit waits until target has been measured and then resizes to its size, so it cannot be
        // combined with an explicit resize.
        request.fit();

        request.centerCrop().into(target, null);
    }

    public static void cancelLoad(ImageView target) {
        // Uses the view's context, so this works even before initialize has run.
        Picasso.with(target.getContext()).cancelRequest(target);
    }
}
