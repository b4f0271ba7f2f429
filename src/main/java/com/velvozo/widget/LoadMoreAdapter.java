/*
 * Adds a trailing footer row after the wrapped items while hasMore is true, using view type 999.
 * Binding that footer asks the LoadMoreListener for more items once. Further footer binds do
 * nothing until setFooterVisible clears the loading flag and decides whether the footer stays.
 */
package com.velvozo.widget;

import android.content.Context;
import android.support.v7.widget.dv;
import android.support.v7.widget.et;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LoadMoreAdapter extends AdapterWrapper
{
  private final Context context;
  /**
   * Starts as true, so the footer shows from the first layout.
   */
  private AtomicBoolean hasMore;
  private AtomicBoolean loading;
  private LoadMoreListener loadMoreCallback;
  private final int layoutRes;

  public LoadMoreAdapter(Context context, dv adapter, LoadMoreListener listener, int layoutRes)
  {
    super(adapter);
    this.context = context;
    this.loadMoreCallback = listener;
    this.layoutRes = layoutRes;
    this.hasMore = new AtomicBoolean(true);
    this.loading = new AtomicBoolean(false);
  }

  /**
   * Resets loading so the next footer bind can fire again, then notifies through the wrapped dv's
   * field a.
   */
  public final void setFooterVisible(boolean visible)
  {
    this.loading.set(false);
    this.hasMore.set(visible);
    this.wrapped.a.b();
  }

  @Override
  public final int d()
  {
    int i = super.d();
    // For example, 20 wrapped items with hasMore true give 21, and the footer sits at position 20.
    return (this.hasMore.get() ? 1 : 0) + i;
  }

  // 999 is the view type of the trailing load-more footer.
  @Override
  public final int b(int paramInt)
  {
    int i;
    if (paramInt == this.wrapped.d())
      i = 999;
    else
      i = super.b(paramInt);
    return i;
  }

  @Override
  public final et a(ViewGroup paramViewGroup, int paramInt)
  {
    if (paramInt == 999)
      return new FooterViewHolder(LayoutInflater.from(this.context).inflate(this.layoutRes, paramViewGroup, false));
    return super.a(paramViewGroup, paramInt);
  }

  @Override
  public final void a(et paramet, int paramInt)
  {
    if (b(paramInt) == 999)
    {
      // Bind calls made while loading is true are ignored, so each pass requests at most one load.
      if (!this.loading.get())
      {
        this.loading.set(true);
        this.loadMoreCallback.onLoadMore();
      }
    }
    else
    {
      super.a(paramet, paramInt);
    }
  }
}
