package com.velvozo.app.fragments;

final class RequestErrorListener implements com.a.a.y {
  private final NewPhotoDetailFragment fragment;

  RequestErrorListener(NewPhotoDetailFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Failures of this request are dropped, and no message is shown.
   */
  @Override public void onErrorResponse(com.a.a.ae error) {
    // no-op
  }
}
