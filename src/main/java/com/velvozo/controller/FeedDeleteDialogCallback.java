/*
 * Callback for the feed delete dialog that FeedMenuListener builds. It removes the row's item from
 * the adapter and builds a long Snackbar with an undo action handled by FeedUndoClickListener.
 * DeleteUndoCallback, attached to that snackbar, sends the server delete unless undo is chosen.
 */
package com.velvozo.controller;

import android.support.design.widget.Snackbar;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;
import com.velvozo.R;

final class FeedDeleteDialogCallback extends n {
    final FeedMenuListener menuListener;

    FeedDeleteDialogCallback(FeedMenuListener menuListener) {
        super();
        this.menuListener = menuListener;
    }

    @Override
    public final void a(h dialog) {
        super.a(dialog);

        int position;
        Snackbar snackbar;

        // The position is obtained from the holder's view when the dialog is confirmed. The same
        // value is used for removeItem and handed to FeedUndoClickListener.
        position = menuListener.adapter.recyclerView.c(menuListener.holder.itemView);
        menuListener.adapter.removeItem(position);
        snackbar = Snackbar.a(menuListener.adapter.rootView, R.string.action_delete_success, Snackbar.LENGTH_LONG)
                .a(R.string.undo, new FeedUndoClickListener(this, position));

        snackbar.c = new DeleteUndoCallback(this);
        snackbar.a();
    }
}
