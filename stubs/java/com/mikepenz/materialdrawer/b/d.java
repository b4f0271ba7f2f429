package com.mikepenz.materialdrawer.b;

import android.net.Uri;
import android.widget.ImageView;

/** Stand-in for MaterialDrawer's ImageHolder (shortened name): a picture by URL, loaded through the drawer image loader. */
public class d {
    final Uri uri;

    public d(String url) {
        uri = Uri.parse(url);
    }

    public final void applyTo(ImageView view) {
        com.mikepenz.materialdrawer.e.d loader = com.mikepenz.materialdrawer.e.b_2.loader;
        if (loader != null)
            loader.a(view, uri, loader.a(view.getContext()));
    }
}
