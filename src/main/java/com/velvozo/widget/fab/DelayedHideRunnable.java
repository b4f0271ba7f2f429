/*
 * Runnable that plays the menu's hide animation, makes the whole menu invisible and then clears
 * its hideInProgress flag.
 */
package com.velvozo.widget.fab;

import android.view.View;

/**
 * Hides the menu once its items have closed; posted while the menu was still open.
 */
public class DelayedHideRunnable implements Runnable {

    final FloatingActionMenu menu;

    public DelayedHideRunnable(FloatingActionMenu menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        menu.startAnimation(menu.hideAnimation);
        menu.setVisibility(View.INVISIBLE);
        menu.hideInProgress = false;
    }
}
