/*
 * Forwards each load-more event to the fragment's detailsAdapter, which fetches the next page
 * through loadPage.
 */
package com.velvozo.app.fragments;

final class LoadMoreListener implements com.velvozo.widget.LoadMoreListener {

  private final NewPhotoDetailFragment fragment;

  LoadMoreListener(NewPhotoDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onLoadMore() {
    fragment.detailsAdapter.loadPage();
  }
}
