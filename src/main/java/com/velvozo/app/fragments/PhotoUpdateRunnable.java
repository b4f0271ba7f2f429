/*
 * Reloads the fragment's photo with the swipe-refresh spinner already on; both calls run on
 * whatever thread calls run.
 */
package com.velvozo.app.fragments;

final class PhotoUpdateRunnable implements Runnable {

  private final NewPhotoDetailFragment fragment;

  PhotoUpdateRunnable(NewPhotoDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void run() {
    // The spinner is turned on before loading starts, so progress is visible.
    fragment.mSwipeRefreshLayout.setRefreshing(true);
    fragment.loadPhoto();
  }
}
