package com.mikepenz.materialdrawer.d;

/** Stand-in for MaterialDrawer's SecondaryDrawerItem (shortened name): a drawer row like q. */
public class w extends q {
    /** the finished item */
    public final com.mikepenz.materialdrawer.d.a.a_2 n_() {
        // Same row and view type as q, unlike MaterialDrawer's separate secondary item.
        return this;
    }
}
