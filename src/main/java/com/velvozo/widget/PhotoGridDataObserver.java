/*
 * Keeps PhotoGridView in step with its adapter. On a data change it refreshes the item count,
 * drops transient views, and, without stable ids, discards saved layout records and empties every
 * column before requesting a new layout.
 */
package com.velvozo.widget;

import android.database.DataSetObserver;

final class PhotoGridDataObserver extends DataSetObserver {
    
	final PhotoGridView grid;
	
	private PhotoGridDataObserver(PhotoGridView photoGrid) {
		this.grid = photoGrid;
	}

	PhotoGridDataObserver(PhotoGridView photoGrid, byte byte1) {
		this(photoGrid);
	}

	public final void onChanged() {
        PhotoGridView.access$600(grid);
        grid.itemCount = grid.adapter.getCount();
        
		RecycleBin recycleBin = grid.recycleBin;
		if (recycleBin.transientViews != null)
			recycleBin.transientViews.clear();
        
        // With stable ids, the saved layout records and column extents are kept as they are.
        if (!grid.hasStableIds) {
        	grid.layoutRecords.clear();
            PhotoGridView.access$2300(grid);
            // Reset each column's bottom to its top
            int columnCount = grid.columnCount;
            for (int i = 0; i < columnCount; i++)
                grid.itemBottoms[i] = grid.itemTops[i];
        }
        grid.requestLayout();
    }

    public final void onInvalidated() {   
    }
}
