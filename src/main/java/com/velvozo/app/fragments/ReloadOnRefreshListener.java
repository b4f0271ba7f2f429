/*
 * Reloads the photo in NewPhotoDetailFragment by calling loadPhoto each time a() is called on this
 * listener.
 */
package com.velvozo.app.fragments;

final class ReloadOnRefreshListener implements android.support.v4.widget.bp {

  private final NewPhotoDetailFragment fragment;

  ReloadOnRefreshListener(NewPhotoDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void a() {
    fragment.loadPhoto();
  }
}
