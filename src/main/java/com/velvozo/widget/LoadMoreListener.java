/*
 * Callback that LoadMoreAdapter invokes when its footer row is bound while no load is in flight.
 */
package com.velvozo.widget;

public abstract interface LoadMoreListener
{
  public abstract void onLoadMore();
}
