/*
 * Behaves the same as RetryServerErrorClickListener: a click calls makeCommentReply on the parent
 * CommentPostListener's fragment.
 */
package com.velvozo.app.fragments;

import android.view.View;

final class RetrySubmitClickListener implements View.OnClickListener {

  private final CommentPostListener parent;

  RetrySubmitClickListener(CommentPostListener parent) {
    this.parent = parent;
  }

  @Override public void onClick(View v) {
    parent.fragment.makeCommentReply();
  }
}
