package com.mikepenz.materialdrawer;

import android.view.View;

/** Stand-in for MaterialDrawer's OnDrawerItemClickListener (shortened name; position removed): true keeps the drawer open. */
public interface p {
    boolean a(View view, com.mikepenz.materialdrawer.d.a.a_2 item);
}
