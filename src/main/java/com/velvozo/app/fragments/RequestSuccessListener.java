package com.velvozo.app.fragments;

final class RequestSuccessListener implements com.a.a.z {
  private final NewPhotoDetailFragment fragment;

  RequestSuccessListener(NewPhotoDetailFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * A success response is accepted without reading its body.
   */
  @Override public void onResponse(Object response) {
    // no-op
  }
}
