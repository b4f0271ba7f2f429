// Stands in for the support library's DrawerLayout.DrawerListener (shortened name v).
package android.support.v4.widget;

import android.view.View;

public interface v extends androidx.drawerlayout.widget.DrawerLayout.DrawerListener {
    /** onDrawerOpened. */
    void a(View drawerView);

    /** onDrawerClosed. */
    void b(View drawerView);

    @Override default void onDrawerOpened(View drawerView) {
        a(drawerView);
    }

    @Override default void onDrawerClosed(View drawerView) {
        b(drawerView);
    }

    /**
     * Slide and state changes are ignored here, while the library's listener interface leaves both
     * to the implementer.
     */
    @Override default void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override default void onDrawerStateChanged(int newState) {
    }
}
