// Stands in for the support library's DrawerLayout: AndroidX DrawerLayout plus the shortened members the app calls on its end-side drawer.
package android.support.v4.widget;

import android.content.Context;

import androidx.core.view.GravityCompat;

public class DrawerLayout extends androidx.drawerlayout.widget.DrawerLayout {
    public DrawerLayout(Context context) {
        super(context);
    }

    /** closeDrawer(END). */
    public void d() {
        // Always the end-side drawer, while the library's closeDrawer takes the gravity from its
        // caller.
        closeDrawer(GravityCompat.END);
    }

    /** isDrawerOpen(END). */
    public boolean e() {
        return isDrawerOpen(GravityCompat.END);
    }
}
