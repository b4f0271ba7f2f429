/*
 * Volley error callback for a NewPhotoDetailFragment request; it holds the fragment but leaves it
 * and the screen untouched whatever the failure.
 */
package com.velvozo.app.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class RequestErrorListener implements Response.ErrorListener {
  private final NewPhotoDetailFragment fragment;

  RequestErrorListener(NewPhotoDetailFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Failures of this request are dropped, and no message is shown.
   */
  @Override public void onErrorResponse(VolleyError error) {
    // no-op
  }
}
