/*
 * Reverses a comment removal: it puts the comment back into detailsAdapter's items at
 * itemPosition, then passes the separate index to detailsAdapter.d and mRecyclerView.a. The list
 * slot and the adapter index are stored apart, so a caller must supply both for the same comment.
 */
package com.velvozo.app.fragments;

import android.view.View;

import com.velvozo.model.Comment;

final class UndoCommentClickListener implements View.OnClickListener {

  private final NewPhotoDetailFragment fragment;
  private final int itemPosition;
  private final Comment comment;
  private final int index;

  UndoCommentClickListener(NewPhotoDetailFragment fragment, int itemPosition, Comment comment, int index) {
    this.fragment = fragment;
    this.itemPosition = itemPosition;
    this.comment = comment;
    this.index = index;
  }

  @Override public void onClick(View v) {
    fragment.detailsAdapter.getItems().add(itemPosition, comment);
    fragment.detailsAdapter.d(index);
    fragment.mRecyclerView.a(index);
  }
}
