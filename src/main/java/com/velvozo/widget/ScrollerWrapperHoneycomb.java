/*
 * Reports the Scroller's real current velocity through getCurrVelocity, an API-level-11 method, in
 * place of the base class's 0.
 */
package com.velvozo.widget;

import android.content.Context;

final class ScrollerWrapperHoneycomb extends ScrollerWrapper
{
  public ScrollerWrapperHoneycomb(Context paramContext)
  {
    super(paramContext);
  }

  @Override
  public final float getCurrentVelocity()
  {
    return this.scroller.getCurrVelocity();
  }
}
