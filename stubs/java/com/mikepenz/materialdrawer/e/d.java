package com.mikepenz.materialdrawer.e;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/** Stand-in for MaterialDrawer's IDrawerImageLoader (shortened name). */
public interface d {
    /** set */
    void a(ImageView view, Uri uri, Drawable placeholder);

    /** cancel */
    void a(ImageView view);

    /** placeholder */
    Drawable a(Context context);
}
