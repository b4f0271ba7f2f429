/*
 * Retries the comment post by calling makeCommentReply on the fragment held by its
 * CommentPostListener parent.
 */
package com.velvozo.app.fragments;

import android.view.View;

final class RetryServerErrorClickListener implements View.OnClickListener {
  private final CommentPostListener parent;

  RetryServerErrorClickListener(CommentPostListener parent) {
    this.parent = parent;
  }

  @Override public void onClick(View v) {
    parent.fragment.makeCommentReply();
  }
}
