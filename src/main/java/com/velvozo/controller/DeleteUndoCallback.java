package com.velvozo.controller;

import android.support.design.widget.Snackbar;
import android.support.design.widget.bh;

import com.velvozo.cache.network.RequestManager;
import com.velvozo.api.request.TextRequest;
import com.velvozo.model.Photo;

/**
 * Sends the server delete when the notice closes by any event but the undo action (event 1).
 */
final class DeleteUndoCallback extends bh {
    final FeedDeleteDialogCallback dialogCallback;

    DeleteUndoCallback(FeedDeleteDialogCallback dialogCallback) {
        super();
        this.dialogCallback = dialogCallback;
    }

    @Override
    public final void a(Snackbar snackbar, int event) {
        FeedListAdapter adapter;
        Photo photo;

        super.a(snackbar, event);
        // 1: undo tapped; timeout, swipe, dismiss or a newer notice leave the delete standing
        if (event != DISMISS_EVENT_ACTION) {
            adapter = dialogCallback.menuListener.adapter;
            photo = dialogCallback.menuListener.photo;

            // Both listeners ignore the result, so the local removal stands either way.
            TextRequest deletePhotoReq = new TextRequest(photo.getPhotodelLink(), new DeleteSuccessListener(adapter), new DeleteErrorListener(adapter));
            RequestManager.getInstance().addRequest(deletePhotoReq);
        }
    }
}
