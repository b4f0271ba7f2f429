package com.mikepenz.materialdrawer.d;

import android.graphics.drawable.Drawable;

/** Stand-in for MaterialDrawer's ProfileDrawerItem (shortened name): the name and picture the account header shows. */
public class t {
    public CharSequence name;
    public Drawable icon;
    public String iconUrl;

    /** withName */
    public t b(String name) {
        this.name = name;
        return this;
    }

    /** withIcon(Drawable) */
    public t a(Drawable icon) {
        this.icon = icon;
        return this;
    }

    /** withIcon(String url) */
    public t a(String url) {
        iconUrl = url;
        return this;
    }
}
