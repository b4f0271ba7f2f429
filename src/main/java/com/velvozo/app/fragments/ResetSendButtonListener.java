package com.velvozo.app.fragments;

import com.velvozo.cache.network.CompletionCallback;

final class ResetSendButtonListener implements CompletionCallback {

  private final NewPhotoDetailFragment fragment;

  ResetSendButtonListener(NewPhotoDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onComplete() {
    if (fragment.mSendCommentBtn != null && fragment.i()) {
      // When the request completes, the send button returns to state 2, but only while it still
      // exists.
      fragment.mSendCommentBtn.setCurrentState(2);
    }
  }
}
