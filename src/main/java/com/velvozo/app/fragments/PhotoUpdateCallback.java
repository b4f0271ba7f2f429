/*
 * Completion hook for a photo update request on NewPhotoDetailFragment. It touches only the
 * swipe-refresh layout and keeps no state besides the fragment.
 */
package com.velvozo.app.fragments;

import com.velvozo.cache.network.CompletionCallback;

final class PhotoUpdateCallback implements CompletionCallback {

  private final NewPhotoDetailFragment fragment;

  PhotoUpdateCallback(NewPhotoDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onRequestFinished() {
    // Completion can arrive after the view is gone. It is skipped when the layout is null or i()
    // is false.
    if (fragment.mSwipeRefreshLayout != null && fragment.i()) {
      // setRefreshing(false) is called only when field a is true; otherwise the layout is left
      // unchanged.
      if (fragment.mSwipeRefreshLayout.a) {
        fragment.mSwipeRefreshLayout.setRefreshing(false);
      }
    }
  }
}
