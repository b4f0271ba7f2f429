/*
 * Handles a swipe on an upload-queue row. A row whose status is IN_PROGRESS only gets the
 * adapter2.a.b() call that DeleteUploadDialogCallback also makes on its b outcome. Any other row
 * gets a delete confirmation whose DeleteUploadDialogCallback handles both answers.
 */
package com.velvozo.app.fragments;

import android.database.Cursor;
import android.support.v7.widget.et;

import com.velvozo.R;
import com.velvozo.model.PhotoInQueue;

final class SwipeDeleteCallback extends android.support.v7.widget.a.m {

  final UploadQueueFragment fragment;

  SwipeDeleteCallback(UploadQueueFragment fragment) {
    this.fragment = fragment;
  }

  @Override public boolean c() {
    return false;
  }

  @Override public void a(et holder) {
    final int swipedAdapterPosition = fragment.mRecyclerView.c(holder.itemView);
    fragment.adapter2.a(swipedAdapterPosition);
    Cursor cur = fragment.adapter2.cursor;
    // The cursor is moved to the swiped position before status is read, so the value belongs to
    // that row.
    cur.moveToPosition(swipedAdapterPosition);
    int currentStatus = cur.getInt(cur.getColumnIndex("status"));
    if (currentStatus == PhotoInQueue.IN_PROGRESS) {
      fragment.adapter2.a.b();
    } else {
      new com.afollestad.materialdialogs.m(fragment.activity)
          .a(R.string.action_delete)
          .b(R.string.remove_from_upload)
          .c(R.string.yes)
          .d(R.string.cancel)
          .a(new DeleteUploadDialogCallback(this, holder)).h();
    }
  }
}
