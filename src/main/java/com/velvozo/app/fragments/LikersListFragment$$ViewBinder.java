/*
 * Binds LikersListFragment's swipe-refresh layout, recycler view and root coordinator layout from
 * source by id, casting each to its field's type. Because findRequiredView is used for all three,
 * a layout lacking any of these ids fails during bind instead of leaving a null field. unbind sets
 * the same three fields back to null.
 */
package com.velvozo.app.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.velvozo.R;

public class LikersListFragment$$ViewBinder<T extends LikersListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    target.mSwipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.fragment_base_photo_list_swipe_refresh, "field 'mSwipeRefreshLayout'"), R.id.fragment_base_photo_list_swipe_refresh, "field 'mSwipeRefreshLayout'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.fragment_photolist_recyclerview, "field 'mRecyclerView'"), R.id.fragment_photolist_recyclerview, "field 'mRecyclerView'");
    target.mCoordinatorLayout = finder.castView(finder.findRequiredView(source, R.id.root_layout, "field 'mCoordinatorLayout'"), R.id.root_layout, "field 'mCoordinatorLayout'");
  }

  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mCoordinatorLayout = null;
  }
}
