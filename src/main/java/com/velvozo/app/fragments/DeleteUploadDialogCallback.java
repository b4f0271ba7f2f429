/*
 * Handles both outcomes of the delete dialog opened after an upload-queue swipe: a(dialog) deletes
 * the swiped row, and b(dialog) makes the same adapter call SwipeDeleteCallback makes for
 * in-progress rows.
 */
package com.velvozo.app.fragments;

import android.support.v7.widget.et;

import com.velvozo.db.upload_queue.UploadQueueContract;

final class DeleteUploadDialogCallback extends com.afollestad.materialdialogs.n {

  private final SwipeDeleteCallback parent;
  private final et holder;

  DeleteUploadDialogCallback(SwipeDeleteCallback parent, et v) {
    this.parent = parent;
    this.holder = v;
  }

  @Override public void a(com.afollestad.materialdialogs.h dialog) {
    super.a(dialog);
    // The row id is taken from the holder's adapter position at click time, not at swipe time.
    parent.fragment.activity.getContentResolver().delete(
        UploadQueueContract.CONTENT_URI,
        "_id =? ",
        new String[]{"" + parent.fragment.adapter2.a(holder.getAdapterPosition())});
  }

  @Override public void b(com.afollestad.materialdialogs.h dialog) {
    super.b(dialog);
    parent.fragment.adapter2.a.b();
  }
}
