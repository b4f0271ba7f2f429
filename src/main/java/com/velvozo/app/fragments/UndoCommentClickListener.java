package com.velvozo.app.fragments;

import android.view.View;

import com.velvozo.model.Comment;

final class UndoCommentClickListener implements View.OnClickListener {

  private final NewPhotoDetailFragment fragment;
  private final int position;
  private final Comment comment;
  private final int index;

  UndoCommentClickListener(NewPhotoDetailFragment fragment, int index, Comment comment, int i) {
    this.fragment = fragment;
    this.position = index;
    this.comment = comment;
    this.index = i;
  }

  @Override public void onClick(View v) {
    // Puts the comment back at its saved list position. The separate index is then handed to the
    // adapter and to the list.
    fragment.detailsAdapter.getItems().add(position, comment);
    fragment.detailsAdapter.d(index);
    fragment.mRecyclerView.a(index);
  }
}
