/*
 * Hides or shows the dashboard fragment's floating action menu as the observed scroll state
 * changes, but acts only while the fragment is attached and its main menu exists.
 */
package com.velvozo.app.fragments;

import android.os.Handler;
import android.view.View;

import com.velvozo.widget.fab.DelayedHideRunnable;
import com.velvozo.widget.fab.FloatingActionMenu;

final class FabScrollListener implements com.github.ksoichiro.android.observablescrollview.c_2 {
    final DashboardFragment fragment;

    FabScrollListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void b(int scrollState) {
        if (this.fragment.isAdded() && this.fragment.mMainFab != null) {
            // Scroll state d.b hides the menu; hideInProgress is set before anything else, so
            // further events during a running hide start no second one.
            if (scrollState == com.github.ksoichiro.android.observablescrollview.d.b) {
                FloatingActionMenu menu = this.fragment.mMainFab;
                if (!menu.isMenuHidden() && !menu.hideInProgress) {
                    menu.hideInProgress = true;
                    if (menu.opened) {
                        // close the open menu first, then hide it once its items have animated out
                        menu.close(true);
                        Handler handler = menu.uiHandler;
                        DelayedHideRunnable hideRunnable = new DelayedHideRunnable(menu);
                        // The hide is posted after animationDelayPerItem times buttonCount, e.g.
                        // 50 per item and 4 buttons give 200 ms.
                        int buttonCount = menu.buttonCount;
                        handler.postDelayed(hideRunnable, menu.animationDelayPerItem * buttonCount);
                    } else {
                        // A closed menu hides at once, so the flag is cleared right away because
                        // nothing is left pending.
                        menu.startAnimation(menu.hideAnimation);
                        menu.setVisibility(View.INVISIBLE);
                        menu.hideInProgress = false;
                    }
                }
            } else if (scrollState == com.github.ksoichiro.android.observablescrollview.d.c) {
                // Scroll state d.c reveals the menu only when it is hidden, so repeated events
                // leave a visible menu alone.
                FloatingActionMenu menu = this.fragment.mMainFab;
                if (menu.isMenuHidden()) {
                    menu.startAnimation(menu.showAnimation);
                    menu.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public final void a_(int dragState) {
    }

    @Override
    public final void i_() {
    }
}
