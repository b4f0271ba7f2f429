/*
 * Success side of the comment post on NewPhotoDetailFragment. A success clears the input, parses
 * "comment_data" into a Comment, puts it at the head of the adapter's items and on the activity's
 * photo, and posts that photo on the bus. Any other type shows the server's text with a retry
 * action. A missing type or an exception shows the generic server-error snackbar instead. The
 * retry listeners are built around this instance.
 */
package com.velvozo.app.fragments;

import android.support.design.widget.Snackbar;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.velvozo.R;
import com.velvozo.model.Comment;
import com.velvozo.util.BusProvider;

import org.json.JSONObject;

final class CommentPostListener implements Response.Listener {

  final NewPhotoDetailFragment fragment;

  CommentPostListener(NewPhotoDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onResponse(Object response) {
    // The request must deliver a JSONObject; the cast is outside the try, so a different type is
    // not caught here.
    JSONObject json = (JSONObject) response;
    try {
      // Any response with "type" returns below. A missing "type" or a parse failure falls through
      // to the generic server-error snackbar.
      if (json.has("type")) {
        String status = json.getString("type");
        if ("success".equalsIgnoreCase(status)) {
          // The field is cleared only on success. A rejected comment keeps its text for the retry.
          fragment.mEditText.setText("");
          // The new comment goes to the top of the list and is added to the shared photo. The
          // photo is then published so other views update.
          Comment comment = new Gson().fromJson(json.getString("comment_data"), Comment.class);
          fragment.detailsAdapter.getItems().add(0, comment);
          fragment.detailsAdapter.d(2);
          fragment.mRecyclerView.a(2);
          fragment.detailsAdapter.postLayout();
          // photoPosition must still index a photo that the activity holds; the same photo object
          // is then posted on the bus.
          fragment.activity.getPhoto(fragment.photoPosition).addComment(comment);
          BusProvider.getBus().c(fragment.activity.getPhoto(fragment.photoPosition));
        } else {
          // Server rejection: shows the server's "value" text, with a retry that calls
          // makeCommentReply again.
          Snackbar snackbar = Snackbar.a(
              fragment.mCoordinatorLayout,
              json.getString("value"),
              0
          ).a(R.string.try_again, new RetrySubmitClickListener(this));
          snackbar.a();
        }
        return;
      }
    } catch (Exception e) {
      // A partly applied success is not undone; for example, a success reply without
      // "comment_data" has already cleared the field when getString throws, and then the generic
      // snackbar follows.
      e.printStackTrace();
    }

    // Skipped when the layout is null or i() is false.
    if (fragment.mCoordinatorLayout != null && fragment.i()) {
      // This retry uses RetryServerErrorClickListener, a different listener from the one used for
      // the rejection branch.
      Snackbar.a(
          fragment.mCoordinatorLayout,
          R.string.server_error_retry,
          0
      ).a(R.string.try_again, new RetryServerErrorClickListener(this)).a();
    }
  }
}
