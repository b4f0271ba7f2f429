/*
 * Records the grid's window attach count when snapshotAttachCount is called. isStillAttached later
 * returns true only while the grid has window focus and the count is unchanged.
 */
package com.velvozo.widget;

class WindowAttachTracker
{
  private int windowAttachCount;
  final PhotoGridView grid;

  private WindowAttachTracker(PhotoGridView paramPhotoGridView)
  {
    this.grid = paramPhotoGridView;
  }

  WindowAttachTracker(PhotoGridView paramPhotoGridView, byte paramByte)
  {
    this(paramPhotoGridView);
  }

  public final void snapshotAttachCount()
  {
    this.windowAttachCount = this.grid.getWindowAttachCount();
  }

  public final boolean isStillAttached()
  {
    // If snapshotAttachCount was never called, the stored count is 0, so this compares against 0.
    return (this.grid.hasWindowFocus()) && (this.grid.getWindowAttachCount() == this.windowAttachCount);
  }
}
