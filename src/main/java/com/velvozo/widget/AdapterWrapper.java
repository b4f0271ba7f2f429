/*
 * Wraps another dv and passes every overridden call straight to it. The constructor hands the
 * wrapped dv a ForwardingDataObserver bound to this wrapper, so events reported by the wrapped
 * object are repeated by the wrapper. Subclasses can change only the non-final methods (the two a
 * overloads taking a ViewGroup or an et with a position, d and b). That is how LoadMoreAdapter
 * adds its footer row.
 */
package com.velvozo.widget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.dv;
import android.support.v7.widget.dx;
import android.support.v7.widget.et;
import android.view.ViewGroup;

public class AdapterWrapper extends dv
{
  /**
   * Set once in the constructor. Subclasses read it to reach the real item count and type.
   */
  final dv wrapped;

  public AdapterWrapper(dv paramdv)
  {
    this.wrapped = paramdv;
    // This runs in the constructor, so forwarding works from the moment the wrapper exists. The
    // observer keeps a reference back to this wrapper.
    this.wrapped.a(new ForwardingDataObserver(this));
  }

  @Override
  public et a(ViewGroup paramViewGroup, int paramInt)
  {
    return this.wrapped.a(paramViewGroup, paramInt);
  }

  @Override
  public void a(et paramet, int paramInt)
  {
    this.wrapped.a(paramet, paramInt);
  }

  @Override
  public int d()
  {
    return this.wrapped.d();
  }

  @Override
  public int b(int paramInt)
  {
    return this.wrapped.b(paramInt);
  }

  @Override
  public final void a(boolean paramBoolean)
  {
    this.wrapped.a(paramBoolean);
  }

  @Override
  public final long a(int paramInt)
  {
    return this.wrapped.a(paramInt);
  }

  @Override
  public final boolean a(et paramet)
  {
    return this.wrapped.a(paramet);
  }

  @Override
  public final void a(dx paramdx)
  {
    this.wrapped.a(paramdx);
  }

  @Override
  public final void b(dx paramdx)
  {
    this.wrapped.b(paramdx);
  }

  @Override
  public final void a(RecyclerView paramRecyclerView)
  {
    this.wrapped.a(paramRecyclerView);
  }
}
