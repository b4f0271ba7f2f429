/*
 * Volley success callback for a NewPhotoDetailFragment request; neither the reply nor the fragment
 * is touched when it arrives.
 */
package com.velvozo.app.fragments;

import com.android.volley.Response;

final class RequestSuccessListener implements Response.Listener {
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
