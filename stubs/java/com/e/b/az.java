package com.e.b;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;

/**
 * Stands in for Picasso's RequestCreator over the real one. The flags the code sets on the fields
 * (a.f centerCrop, a.g centerInside, b noFade, c fit) are applied when the request is made.
 */
public class az {
    private final RequestCreator real;
    public final ay a = new ay();
    public boolean b;
    public boolean c;

    az(RequestCreator real) {
        this.real = real;
    }

    /** resize */
    public az a(int width, int height) {
        real.resize(width, height);
        return this;
    }

    /** centerCrop */
    public az b() {
        if (a.g) throw new IllegalStateException("Center crop can not be used after calling centerInside");
        a.f = true;
        return this;
    }

    /** priority */
    public az b(ar priority) {
        real.priority(priority.real);
        return this;
    }

    /** tag */
    public az a(Object tag) {
        real.tag(tag);
        return this;
    }

    /** config */
    public az a(Bitmap.Config config) {
        real.config(config);
        return this;
    }

    /** transform */
    public az a(bh transformation) {
        real.transform(transformation);
        return this;
    }

    /** noPlaceholder */
    public az a() {
        real.noPlaceholder();
        return this;
    }

    /** error */
    public az a(int errorResId) {
        real.error(errorResId);
        return this;
    }

    /** placeholder */
    public az a(Drawable placeholder) {
        real.placeholder(placeholder);
        return this;
    }

    private RequestCreator flagged() {
        if (a.f) real.centerCrop();
        if (a.g) real.centerInside();
        if (b) real.noFade();
        if (c) real.fit();
        return real;
    }

    /** into */
    public void a(ImageView target, final m callback) {
        flagged().into(target, callback == null ? null : new Callback() {
            @Override public void onSuccess() {
                callback.k_();
            }

            @Override public void onError() {
                callback.j_();
            }
        });
    }

    /** get */
    public Bitmap c() throws IOException {
        return flagged().get();
    }
}
