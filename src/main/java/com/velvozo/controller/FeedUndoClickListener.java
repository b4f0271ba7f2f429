/*
 * Undo action after a feed photo is removed: it reaches the adapter and photo through the dialog
 * callback's menuListener and reinserts the photo at a position fixed when this listener was made.
 */
package com.velvozo.controller;

import android.view.View;

final class FeedUndoClickListener implements View.OnClickListener {
    final FeedDeleteDialogCallback dialogCallback;
    final int position;

    FeedUndoClickListener(FeedDeleteDialogCallback dialogCallback, int position) {
        super();
        this.dialogCallback = dialogCallback;
        this.position = position;
    }

    /**
     * Puts the same photo back at the index it was removed from.
     */
    @Override
    public final void onClick(View view) {
        dialogCallback.menuListener.adapter.insertItem(dialogCallback.menuListener.photo, position);
        dialogCallback.menuListener.adapter.recyclerView.a(position);
    }
}
