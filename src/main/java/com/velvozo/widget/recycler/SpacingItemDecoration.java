/*
 * Item decoration giving every list cell the same inset on all four sides.
 */
package com.velvozo.widget.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvozo.R;

/**
 * Puts half the grid spacing around every cell, so neighbouring cells are one spacing apart.
 */
public class SpacingItemDecoration extends android.support.v7.widget.ed {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer halving: a grid_spacing of 16px gives 8px per side, 16px between cells and 8px
        // at the list's edges; an odd 15px gives 7px.
        int half = view.getResources().getDimensionPixelSize(R.dimen.grid_spacing) / 2;
        outRect.set(half, half, half, half);
    }
}
