/*
 * On a long press, shows the option item's label as a short toast near the top of the screen. The
 * toast is offset right by a fifth of the display width and placed 48 dp down.
 */
package com.velvozo.widget;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.velvozo.util.UiUtils;

final class ToastLongClickListener
  implements View.OnLongClickListener
{
  final VelvozoOptionItem item;
  final Context context;

  ToastLongClickListener(VelvozoOptionItem paramVelvozoOptionItem, Context paramContext)
  {
    this.item = paramVelvozoOptionItem;
    this.context = paramContext;
  }

  @Override
  public final boolean onLongClick(View paramView)
  {
    // The display size comes from the item's context, while the stored context is used for the dp
    // conversion.
    Display localDisplay = ((WindowManager)this.item.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    Point localPoint = new Point();
    localDisplay.getSize(localPoint);
    int width = localPoint.x;
    Toast localToast = Toast.makeText(this.item.getContext(), this.item.label, Toast.LENGTH_SHORT);
    // A 1080 px wide display gives an x offset of 216, with y 48 dp below the
    // top.
    localToast.setGravity(Gravity.TOP, width / 5, UiUtils.dpToPx(this.context, 48.0F));
    localToast.show();
    // Returning true marks the long press as consumed.
    return true;
  }
}
