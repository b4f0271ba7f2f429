/*
 * Extends a materialdrawer binder so that, after the parent's binding, it can also apply an
 * optional background to the bound item view.
 */
package com.velvozo.widget;

import android.support.v7.widget.et;
import android.view.View;

public final class DrawerItemBackgroundStyler extends com.mikepenz.materialdrawer.d.q
{
  com.mikepenz.materialdrawer.b.b_2 backgroundStyle;

  @Override
  public final void a(et paramet)
  {
    // The parent binding runs first, so the background set below is the last change made to the
    // view.
    super.a(paramet);
    if (this.backgroundStyle != null)
    {
      // A colour of 0 counts as unset, and so does a resource of -1. With neither set, the view's
      // background is left untouched.
      com.mikepenz.materialize.b.a_2 localStyle = this.backgroundStyle;
      View localView = paramet.itemView;
      // A set colour wins over a background resource.
      if (localStyle.a != 0)
        localView.setBackgroundColor(localStyle.a);
      else if (localStyle.b != -1)
        localView.setBackgroundResource(localStyle.b);
    }
  }
}
