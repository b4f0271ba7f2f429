/*
 * Deletes one row from the upload-queue content provider when a(dialog) runs, matching the stored
 * itemId against the _id column.
 */
package com.velvozo.app.fragments;

import com.velvozo.db.upload_queue.UploadQueueContract;

final class CancelUploadDialogCallback extends com.afollestad.materialdialogs.n {

  private final UploadQueueFragment fragment;
  private final long itemId;

  CancelUploadDialogCallback(UploadQueueFragment fragment, long itemId) {
    this.fragment = fragment;
    this.itemId = itemId;
  }

  @Override public void a(com.afollestad.materialdialogs.h dialog) {
    super.a(dialog);
    // The id becomes a bound string argument, so an itemId of 42 selects the row whose _id equals
    // '42'.
    fragment.activity.getContentResolver().delete(
        UploadQueueContract.CONTENT_URI,
        "_id =? ",
        new String[]{"" + itemId});
  }
}
