package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.view.Gravity;

import androidx.appcompat.widget.Toolbar;

import com.mikepenz.materialdrawer.d.a.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for MaterialDrawer's DrawerBuilder (shortened name). */
public class t {
    Activity activity;
    Toolbar toolbar;
    p itemClickListener;
    com.mikepenz.materialdrawer.a_2 header;
    int gravity = Gravity.START;
    r drawerListener;
    final List<a_2> items = new ArrayList<>();

    /** withActivity */
    public final t a(Activity activity) {
        this.activity = activity;
        return this;
    }

    /** withToolbar: its navigation button opens and closes the drawer */
    public final t a(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    /** withOnDrawerItemClickListener */
    public final t a(p listener) {
        itemClickListener = listener;
        return this;
    }

    /** withAccountHeader */
    public final t a(com.mikepenz.materialdrawer.a_2 header) {
        this.header = header;
        return this;
    }

    /** withDrawerGravity */
    public final t a(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** withOnDrawerListener */
    public final t a(r listener) {
        drawerListener = listener;
        return this;
    }

    /** a style setter whose constant was folded into the library; this drawer has one style */
    public final t a() {
        return this;
    }

    /** a style setter whose constant was folded into the library; this drawer has one style */
    public final t b() {
        return this;
    }

    /** addDrawerItems */
    public final t a(a_2... drawerItems) {
        items.addAll(Arrays.asList(drawerItems));
        return this;
    }

    /** build */
    public final o d() {
        // Does not check for a missing activity, so the o constructor fails with a
        // NullPointerException; MaterialDrawer's build throws a RuntimeException asking for an
        // activity.
        return new o(this);
    }
}
