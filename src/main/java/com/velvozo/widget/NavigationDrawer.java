/*
 * A handle on the drawer that the activity already owns. It builds nothing, and close, toggle and
 * refresh all forward to the NavigationDrawerManager that getDrawer returns.
 */
package com.velvozo.widget;

import android.view.View;

import com.velvozo.app.BaseToolbarActivity;
import com.velvozo.controller.callbacks.ResultListener;

/**
 * The older home screen's handle on the drawer that its base built (NavigationDrawerManager).
 */
public final class NavigationDrawer {

    final NavigationDrawerManager manager;

    public NavigationDrawer(BaseToolbarActivity activity, View root, ResultListener listener) {
        // The manager is fetched once here, so the activity's drawer must exist before this
        // constructor runs.
        manager = activity.getDrawer();
    }

    public void close() {
        manager.drawerResult.d();
    }

    public void toggle() {
        // Branches on drawerResult.e(): true leads to d(), the same call close makes, and false
        // leads to c().
        if (manager.drawerResult.e()) {
            manager.drawerResult.d();
        } else {
            manager.drawerResult.c();
        }
    }

    /**
     * Loads the profile header and the advertised items again.
     */
    public void refresh() {
        manager.loadData();
    }
}
