/*
 * Collects views that leave a PhotoGridView. Views for which bq.c returns true go into
 * transientViews, keyed by layout position. All others go into a per-viewType scrap list, capped
 * at the largest child count the grid has had.
 */
package com.velvozo.widget;

import android.support.v4.view.bq;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;

final class RecycleBin
{
  private int maxScrapCount;
  /**
   * Must be created with at least viewTypeCount lists before addScrapView runs, because it is
   * indexed by each view's viewType.
   */
  ArrayList<View>[] scrapViews;
  int viewTypeCount;
  SparseArray<View> transientViews;
  final PhotoGridView grid;

  private RecycleBin(PhotoGridView paramPhotoGridView)
  {
    this.grid = paramPhotoGridView;
  }

  RecycleBin(PhotoGridView paramPhotoGridView, byte paramByte)
  {
    this(paramPhotoGridView);
  }

  public final void addScrapView(View paramView)
  {
    // The view's layout params must be GridLayoutParams; any other type throws ClassCastException.
    GridLayoutParams localGridLayoutParams = (GridLayoutParams)paramView.getLayoutParams();
    if (bq.c(paramView))
    {
      if (this.transientViews == null)
        this.transientViews = new SparseArray<View>();
      // A later view with the same position replaces the earlier one.
      this.transientViews.put(localGridLayoutParams.position, paramView);
    }
    else
    {
      // Each type keeps no more scrap views than the grid has ever had children.
      int i = this.grid.getChildCount();
      // The cap only grows. For example, if the grid once held 8 children, a ninth scrap view of
      // one type is dropped.
      if (i > this.maxScrapCount)
        this.maxScrapCount = i;
      ArrayList<View> localArrayList = this.scrapViews[localGridLayoutParams.viewType];
      if (localArrayList.size() < this.maxScrapCount)
        localArrayList.add(paramView);
    }
  }
}
