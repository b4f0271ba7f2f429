package com.e.b;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

/** Stands in for Picasso (shortened name ak): hands every call on to the real Picasso 2.5.2. */
public class ak {
    private static ak instance;
    private final Picasso picasso;
    public final q f;
    public final k g;

    private ak(Picasso picasso) {
        this.picasso = picasso;
        f = new q(picasso);
        g = new k(picasso);
    }

    /** with(context): the one instance of the process. */
    public static synchronized ak a(Context context) {
        if (instance == null) instance = new ak(Picasso.with(context));
        return instance;
    }

    public az a(String path) {
        return new az(picasso.load(path));
    }

    public az a(Uri uri) {
        return new az(picasso.load(uri));
    }

    public az a(File file) {
        return new az(picasso.load(file));
    }

    /** cancelRequest */
    public void b(ImageView view) {
        picasso.cancelRequest(view);
    }

    /** cancelTag */
    public void a(Object tag) {
        picasso.cancelTag(tag);
    }
}
