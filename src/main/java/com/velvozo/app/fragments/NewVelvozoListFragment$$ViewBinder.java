/*
 * Binds NewVelvozoListFragment's recycler view and swipe-refresh layout by resource id into the
 * target's fields, and nulls both on unbind. If either id is missing from the source,
 * findRequiredView throws and names the field from its description string.
 */
package com.velvozo.app.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvozo.R;

public class NewVelvozoListFragment$$ViewBinder<T extends NewVelvozoListFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_photolist_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.fragment_photolist_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_base_photo_list_swipe_refresh, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.fragment_base_photo_list_swipe_refresh, "field 'mSwipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
