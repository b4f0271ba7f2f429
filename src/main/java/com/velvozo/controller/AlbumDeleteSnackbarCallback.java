/*
 * Runs when the snackbar built by AlbumDeleteDialogCallback closes, and for the four listed close
 * events queues a text request to the album's delete link through the RequestManager singleton.
 * The adapter and album both come from the dialog callback's menu listener, so they must still
 * describe the album that was taken out of the list.
 */
package com.velvozo.controller;

import android.support.design.widget.Snackbar;
import android.support.design.widget.bh;

import com.velvozo.model.Album;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.api.request.TextRequest;

/**
 * Sends the server delete for every close but the undo action (event 1): timeout, swipe, dismiss
 * or a newer snackbar.
 */
final class AlbumDeleteSnackbarCallback extends bh {

    /**
     * Back link used only to reach the menu listener's adapter and album.
     */
    final AlbumDeleteDialogCallback dialogCallback;

    AlbumDeleteSnackbarCallback(AlbumDeleteDialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    @Override
    public final void a(Snackbar pSnackbar, int pEvent) {
        // The base handling runs before the switch, whatever the event.
        super.a(pSnackbar, pEvent);
        switch (pEvent) {
            // Any event not listed here, such as a press on the snackbar's action, leaves the
            // switch without sending anything, so the album is kept on the server.
            case DISMISS_EVENT_SWIPE: case DISMISS_EVENT_TIMEOUT:
            case DISMISS_EVENT_MANUAL: case DISMISS_EVENT_CONSECUTIVE: // closed without undo
                // delete album
                NewAlbumEditListAdapter adapter = dialogCallback.menuListener.adapter;
                Album album = dialogCallback.menuListener.album;
                // Both listeners receive the same adapter that already had the album removed.
                TextRequest request = new TextRequest(
                        album.getAlbumdelLink(),
                        new DeleteAlbumResponseListener(adapter),
                        new DeleteAlbumErrorListener(adapter));
                RequestManager.getInstance().addRequest(request);
                break;
        }
    }
}
