/*
 * Ends the pressed look on the grid and one child, setting touch mode 6, then runs the given tap
 * feedback only if the grid's data has not changed.
 */
package com.velvozo.widget;

import android.view.View;

final class PressedStateRunnable implements Runnable {

    final PhotoGridView grid;
    final View view;
    final TapFeedbackRunnable runnable;

    PressedStateRunnable(PhotoGridView photoGrid, View view, TapFeedbackRunnable r) {
        grid = photoGrid;
        this.view = view;
        this.runnable = r;
    }

    @Override
    public final void run() {
        grid.touchMode = 6;
        view.setPressed(false);
        grid.setPressed(false);
        if (!grid.dataChanged) {
        	runnable.run();
        }
    }

}
