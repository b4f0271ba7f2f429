/*
 * Holds a Scroller; this base version always reports a velocity of 0.
 */
package com.velvozo.widget;

import android.content.Context;
import android.widget.Scroller;

class ScrollerWrapper
{
  Scroller scroller;

  ScrollerWrapper(Context paramContext)
  {
    this.scroller = new Scroller(paramContext);
  }

  public float getCurrentVelocity()
  {
    return 0.0F;
  }
}
