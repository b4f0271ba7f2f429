/*
 * Performs a long press on the PhotoGridView child at motionPosition, turning the adapter position
 * into a child index by subtracting firstPosition.
 */
package com.velvozo.widget;

import android.view.View;

final class PhotoGridLongPressRunnable extends WindowAttachTracker implements Runnable {

    final PhotoGridView grid2;
    
	private PhotoGridLongPressRunnable(PhotoGridView photoGrid) {
		super(photoGrid, (byte) 0);
		grid2 = photoGrid;
	}

	PhotoGridLongPressRunnable(PhotoGridView photoGrid, byte byte1) {
		this(photoGrid);
	}

	public final void run() {
		PhotoGridView photoGrid;
		int position;
		photoGrid = grid2;
		position = photoGrid.motionPosition;
		// For example, motionPosition 12 with firstPosition 10 gives child index 2; a null child
		// makes run do nothing.
		View child = grid2.getChildAt(position - grid2.firstPosition);
		if (child != null) {
			int position1 = grid2.motionPosition;
            long id = grid2.adapter.getItemId(grid2.motionPosition);
            boolean performLongPress = false;
            // The long press is skipped if the tracker reports detachment or the grid's data has
            // changed.
            if (isStillAttached() && !grid2.dataChanged)
                performLongPress = grid2.performLongPress(child, position1, id);
            // On success, touch mode becomes 6 and the pressed look is cleared on both grid and
            // child; otherwise the mode becomes 5.
            if (performLongPress) {
            	grid2.touchMode = 6;
                grid2.setPressed(false);
                child.setPressed(false);
            } else {
            	grid2.touchMode = 5;
            	return;
            }
        }
	}
}
