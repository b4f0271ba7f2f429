/*
 * Sends the comment typed in mEditText. Non-empty text hides the keyboard and calls
 * makeCommentReply, while empty text does nothing. Text made only of spaces still counts as
 * non-empty.
 */
package com.velvozo.app.fragments;

import android.text.TextUtils;

import com.velvozo.app.VelvozoApp;

final class SendCommentListener implements com.velvozo.widget.Callback {

  private final NewPhotoDetailFragment fragment;

  SendCommentListener(NewPhotoDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onEvent() {
    if (!TextUtils.isEmpty(fragment.mEditText.getText().toString())) {
      VelvozoApp.hideKeyboard(fragment.activity);
      fragment.makeCommentReply();
    }
  }
}
