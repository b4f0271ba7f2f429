package com.velvozo.controller;

import android.support.design.widget.Snackbar;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;
import com.velvozo.R;

/**
 * Removes the album from the list at once but defers the server delete until the undo snackbar
 * closes without undo.
 */
final class AlbumDeleteDialogCallback extends n {

    final AlbumMenuListener menuListener;

    AlbumDeleteDialogCallback(AlbumMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public final void a(h pDialog) {
        // The position is read before removeItem so that undo can reinsert the album at the same
        // index.
        super.a(pDialog);

        // get album item pos
        int pos = menuListener.adapter.recyclerView.c(menuListener.holder.itemView);

        // remove album item from parent list
        menuListener.adapter.removeItem(pos);

        // show undo message
        Snackbar snackbar = Snackbar.a(menuListener.adapter.recyclerView, R.string.action_delete_success, Snackbar.LENGTH_LONG)
                .a(R.string.undo, new UndoClickListener(this, pos));
        // The callback holds this object, and through it the album and adapter, for the later
        // server request.
        snackbar.c = new AlbumDeleteSnackbarCallback(this);
        snackbar.a();
    }
}
