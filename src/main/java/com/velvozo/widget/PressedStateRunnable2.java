/*
 * Acts on the PhotoGridView child under motionPosition, only while touchMode is 3. It moves
 * touchMode to 4 and presses and selects that child. It then either posts the grid's reused
 * pendingLongPress after the system long-press timeout or moves touchMode to 5. The attach count
 * is snapshotted on the runnable before posting.
 */
package com.velvozo.widget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewConfiguration;

final class PressedStateRunnable2
  implements Runnable
{
  final PhotoGridView grid;

  PressedStateRunnable2(PhotoGridView paramPhotoGridView)
  {
    this.grid = paramPhotoGridView;
  }

  // Turns a pending tap into the pressed state and schedules the long-press check.
  @Override
  public final void run()
  {
    if (this.grid.touchMode == 3)
    {
      this.grid.touchMode = 4;
      // The child index is relative to the first visible position. For example, motionPosition 12
      // with firstPosition 10 gives child 2, and this is null if that row is not laid out.
      View localView = this.grid.getChildAt(this.grid.motionPosition - this.grid.firstPosition);
      // A missing child, or one with focusable descendants, leaves touchMode at 4 and makes no
      // further change.
      if ((localView != null) && (!localView.hasFocusable()))
        if (!this.grid.dataChanged)
        {
          localView.setSelected(true);
          localView.setPressed(true);
          this.grid.setPressed(true);
          this.grid.updateChildLayout(true);
          this.grid.positionSelector(this.grid.motionPosition, localView);
          this.grid.refreshDrawableState();
          int i = ViewConfiguration.getLongPressTimeout();
          boolean bool = this.grid.isLongClickable();
          if (this.grid.selector != null)
          {
            // If the selector's current drawable is a TransitionDrawable, it runs over the
            // long-press timeout when the grid is long-clickable. Otherwise it is reset.
            Drawable localDrawable = this.grid.selector.getCurrent();
            if ((localDrawable instanceof TransitionDrawable))
              if (bool)
                ((TransitionDrawable)localDrawable).startTransition(i);
              else
                ((TransitionDrawable)localDrawable).resetTransition();
          }
          if (bool)
          {
            if (this.grid.pendingLongPress == null)
              this.grid.pendingLongPress = new PhotoGridLongPressRunnable(this.grid, (byte)0);
            // This records the grid's current window attach count on the runnable before it is
            // queued.
            this.grid.pendingLongPress.snapshotAttachCount();
            this.grid.postDelayed(this.grid.pendingLongPress, i);
          }
          else
          {
            // Without long-click support, no long press is posted and touchMode goes straight to
            // 5.
            this.grid.touchMode = 5;
          }
          this.grid.postInvalidate();
        }
        else
        {
          // When the data has changed, touchMode goes to 5 without pressing the child.
          this.grid.touchMode = 5;
        }
    }
  }
}
