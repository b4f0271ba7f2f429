package com.mikepenz.materialdrawer;

import android.app.Activity;

import com.mikepenz.materialdrawer.d.t;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MaterialDrawer's AccountHeaderBuilder (shortened name). */
public class f {
    Activity activity;
    final List<t> profiles = new ArrayList<>();
    c_2 imageListener;
    e_2 selectionListener;

    /** withActivity */
    public final f a(Activity activity) {
        this.activity = activity;
        return this;
    }

    /** a style setter whose constant was folded into the library; this header has one style */
    public final f a() {
        return this;
    }

    /** a style setter whose constant was folded into the library; this header has one style */
    public final f b() {
        return this;
    }

    /** addProfiles */
    public final f a(t profile) {
        profiles.add(profile);
        return this;
    }

    /** withOnAccountHeaderSelectionViewClickListener */
    public final f a(e_2 listener) {
        selectionListener = listener;
        return this;
    }

    /** withOnAccountHeaderProfileImageListener */
    public final f a(c_2 listener) {
        imageListener = listener;
        return this;
    }

    /** build */
    public final a_2 c() {
        return new a_2(this);
    }
}
