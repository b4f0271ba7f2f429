/*
 * Volley error callback for a NewPhotoDetailFragment photo update request; whatever the error, the
 * fragment, its content and the screen stay as they were.
 */
package com.velvozo.app.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PhotoUpdateErrorListener implements Response.ErrorListener {

  private final NewPhotoDetailFragment fragment;

  PhotoUpdateErrorListener(NewPhotoDetailFragment fragment) {
    this.fragment = fragment;
  }


  /**
   * Errors from this request are dropped, and no message is shown.
   */
  @Override public void onErrorResponse(VolleyError error) {
    // no-op
  }
}
