/*
 * Completion hook passed with the comment post: it touches only the fragment's send button and
 * keeps no state besides the fragment.
 */
package com.velvozo.app.fragments;

import com.velvozo.cache.network.CompletionCallback;

final class CommentPostCallback implements CompletionCallback {

  private final NewPhotoDetailFragment fragment;

  CommentPostCallback(NewPhotoDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onRequestFinished() {
    if (fragment.mSendCommentBtn != null && fragment.i()) {
      // When the request completes, the send button returns to state 2, but only while it still
      // exists.
      fragment.mSendCommentBtn.setCurrentState(2);
    }
  }
}
