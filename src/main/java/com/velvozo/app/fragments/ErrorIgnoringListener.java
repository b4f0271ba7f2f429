package com.velvozo.app.fragments;

final class ErrorIgnoringListener implements com.a.a.y {
  private final NewPhotoDetailFragment fragment;

  ErrorIgnoringListener(NewPhotoDetailFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Failures of this request are dropped, and no message is shown.
   */
  @Override public void onErrorResponse(com.a.a.ae error) {
    // no-op
  }
}
