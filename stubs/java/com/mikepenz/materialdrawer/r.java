package com.mikepenz.materialdrawer;

import android.view.View;

/** Stand-in for MaterialDrawer's Drawer.OnDrawerListener (shortened name). */
public interface r {
    /** onDrawerOpened */
    void a(View drawerView);

    /** onDrawerClosed */
    void b(View drawerView);

    /** onDrawerSlide (view parameter removed) */
    void a(float slideOffset);
}
