/*
 * Relays each callback from the wrapped dv's observer to the AdapterWrapper that owns it, so the
 * wrapper can repeat the wrapped object's events.
 */
package com.velvozo.widget;

import android.support.v7.widget.dx;

final class ForwardingDataObserver extends dx
{
  final AdapterWrapper owner;

  ForwardingDataObserver(AdapterWrapper paramAdapterWrapper)
  {
    this.owner = paramAdapterWrapper;
  }

  @Override
  public final void a()
  {
    // Goes through the owner's field a rather than calling a method on the owner.
    this.owner.a.b();
  }

  @Override
  public final void a(int paramInt1, int paramInt2)
  {
    this.owner.a(paramInt1, paramInt2);
  }

  @Override
  public final void c(int paramInt1, int paramInt2)
  {
    this.owner.c(paramInt1, paramInt2);
  }

  @Override
  public final void d(int paramInt1, int paramInt2)
  {
    this.owner.d(paramInt1, paramInt2);
  }

  @Override
  public final void e(int paramInt1, int paramInt2)
  {
    // Maps e onto the owner's b, not onto a method named e.
    this.owner.b(paramInt1, paramInt2);
  }
}
