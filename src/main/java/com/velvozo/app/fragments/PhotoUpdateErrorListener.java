package com.velvozo.app.fragments;

final class PhotoUpdateErrorListener implements com.a.a.y {

  private final NewPhotoDetailFragment fragment;

  PhotoUpdateErrorListener(NewPhotoDetailFragment fragment) {
    this.fragment = fragment;
  }


  /**
   * Errors from this request are dropped, and no message is shown.
   */
  @Override public void onErrorResponse(com.a.a.ae error) {
    // no-op
  }
}
