/*
 * Error side of the comment post: it shows UiUtils' message for the VolleyError on the coordinator
 * layout, with a try-again action handled by RetryErrorClickListener, which receives this
 * listener. The typed comment stays in the field because nothing here clears it.
 */
package com.velvozo.app.fragments;

import android.support.design.widget.Snackbar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvozo.R;
import com.velvozo.util.UiUtils;

final class CommentPostErrorListener implements Response.ErrorListener {

  final NewPhotoDetailFragment fragment;

  CommentPostErrorListener(NewPhotoDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onErrorResponse(VolleyError error) {
    // Shows the request's error text with a retry. Skipped when the layout is null or i() is
    // false.
    if (fragment.mCoordinatorLayout != null && fragment.i()) {
      Snackbar.a(
          fragment.mCoordinatorLayout,
          UiUtils.getErrorMessage(fragment.activity, error),
          0
      ).a(R.string.try_again, new RetryErrorClickListener(this)).a();
    }
  }
}
