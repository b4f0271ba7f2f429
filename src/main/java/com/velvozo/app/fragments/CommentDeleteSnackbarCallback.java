package com.velvozo.app.fragments;

import android.support.design.widget.Snackbar;

import com.velvozo.model.Comment;
import com.velvozo.util.BusProvider;

final class CommentDeleteSnackbarCallback extends android.support.design.widget.bh {

  private final NewPhotoDetailFragment fragment;
  private final Comment comment;

  CommentDeleteSnackbarCallback(NewPhotoDetailFragment fragment, Comment comment) {
    this.fragment = fragment;
    this.comment = comment;
  }

  @Override public void a(Snackbar snackbar, int event) {
    super.a(snackbar, event);
    // 2: dismissed by timeout, 4: dismissed by a following snackbar
    if (event == 2 || event == 4) {
      // The count goes down by one before the bus post, so listeners receive the updated photo.
      // The server delete comes last.
      fragment.activity.getPhoto(fragment.photoPosition).decreaseCommmentCnt(1);
      BusProvider.getBus().c(fragment.activity.getPhoto(fragment.photoPosition));
      fragment.deleteComment(comment.getCommentdelLink());
    }
  }
}
