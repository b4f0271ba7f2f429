/*
 * Puts a failed upload back in line: on a(dialog) it passes the queue item id, as a decimal
 * string, to FilePhotoUploader.enqueue.
 */
package com.velvozo.app.fragments;

import com.velvozo.upload.FilePhotoUploader;

final class RetryUploadDialogCallback extends com.afollestad.materialdialogs.n {

  private final UploadQueueFragment fragment;
  private final long itemId;

  RetryUploadDialogCallback(UploadQueueFragment fragment, long itemId) {
    this.fragment = fragment;
    this.itemId = itemId;
  }

  @Override public void a(com.afollestad.materialdialogs.h dialog) {
    super.a(dialog);
    FilePhotoUploader.enqueue(fragment.activity, "" + itemId);
  }
}
