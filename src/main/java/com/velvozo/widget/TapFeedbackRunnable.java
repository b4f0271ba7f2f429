/*
 * Gives tap feedback for the PhotoGridView item at pendingPosition. It acts only if the data is
 * unchanged, the position is valid and the grid is still attached with window focus, as checked
 * against the snapshot held by WindowAttachTracker. If a child view exists and an item click
 * listener is set, it plays the click sound and sends a clicked accessibility event.
 */
package com.velvozo.widget;

import android.view.View;
import android.widget.ListAdapter;

final class TapFeedbackRunnable extends WindowAttachTracker
  implements Runnable
{
  /**
   * -1 means there is no pending tap.
   */
  int pendingPosition;
  final PhotoGridView grid3;

  private TapFeedbackRunnable(PhotoGridView paramPhotoGridView)
  {
    super(paramPhotoGridView, (byte)0);
    this.grid3 = paramPhotoGridView;
  }

  TapFeedbackRunnable(PhotoGridView paramPhotoGridView, byte paramByte)
  {
    this(paramPhotoGridView);
  }

  @Override
  public final void run()
  {
    if (!this.grid3.dataChanged)
    {
      ListAdapter localListAdapter = this.grid3.adapter;
      int i = this.pendingPosition;
      // For example, pendingPosition 5 with an adapter of 5 items fails the bound check, and
      // nothing happens.
      if ((localListAdapter != null) && (this.grid3.itemCount > 0) && (i != -1) && (i < localListAdapter.getCount()) && (isStillAttached()))
      {
        View localView = this.grid3.getChildAt(i - this.grid3.firstPosition);
        if (localView != null)
        {
          PhotoGridView localPhotoGridView = this.grid3;
          localListAdapter.getItemId(i);
          if (localPhotoGridView.itemClickListener != null)
          {
            // 0 is SoundEffectConstants.CLICK, and event type 1 is
            // AccessibilityEvent.TYPE_VIEW_CLICKED.
            localPhotoGridView.playSoundEffect(0);
            if (localView != null)
              localView.sendAccessibilityEvent(1);
          }
        }
      }
    }
  }
}
