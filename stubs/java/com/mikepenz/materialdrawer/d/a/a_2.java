package com.mikepenz.materialdrawer.d.a;

import android.support.v7.widget.et;

/** Stand-in for MaterialDrawer's IDrawerItem (shortened name). */
public interface a_2 extends com.mikepenz.a.q<et> {
    /** the identifier */
    int a();

    /** the tag */
    Object b();
}
