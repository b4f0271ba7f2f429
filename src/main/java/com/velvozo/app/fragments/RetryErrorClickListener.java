/*
 * Retries the comment post by calling makeCommentReply on the fragment reached through its
 * CommentPostErrorListener parent.
 */
package com.velvozo.app.fragments;

import android.view.View;

final class RetryErrorClickListener implements View.OnClickListener {

  private final CommentPostErrorListener parent;

  RetryErrorClickListener(CommentPostErrorListener parent) {
    this.parent = parent;
  }

  @Override public void onClick(View v) {
    parent.fragment.makeCommentReply();
  }
}
