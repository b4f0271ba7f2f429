/*
 * Puts the removed album back into the editable list at the index it had when it was removed, then
 * passes that same index to the recycler view.
 */
package com.velvozo.controller;

import android.view.View;

final class UndoClickListener implements View.OnClickListener {

    final AlbumDeleteDialogCallback dialogCallback;

    /**
     * Captured before removal. If the list changes before undo, the album is still reinserted at
     * this index.
     */
    final int pos;

    UndoClickListener(AlbumDeleteDialogCallback dialogCallback, int pos) {
        this.dialogCallback = dialogCallback;
        this.pos = pos;
    }

    @Override
    public final void onClick(View pView) {
        // undo album remove
        dialogCallback.menuListener.adapter.insertItem(dialogCallback.menuListener.album, pos);
        // scroll to removed item
        dialogCallback.menuListener.adapter.recyclerView.a(pos);
    }
}
