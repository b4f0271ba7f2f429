/*
 * Handles the album menu in the editable album list. Edit opens AlbumEditDialogFragment. Delete is
 * refused with a snackbar when the album still has photos. Otherwise a confirmation dialog is
 * built whose callback, AlbumDeleteDialogCallback, removes the row and offers undo. The later
 * delete callbacks and the undo listener read this object's fields, so one instance stays tied to
 * one album and holder.
 */
package com.velvozo.controller;

import android.support.design.widget.Snackbar;
import android.view.MenuItem;

import com.afollestad.materialdialogs.m;
import com.velvozo.R;
import com.velvozo.app.fragments.AlbumEditDialogFragment;
import com.velvozo.model.Album;
import com.velvozo.widget.menu.MenuItemSelectListener;

final class AlbumMenuListener implements MenuItemSelectListener {

    /**
     * Read later by AlbumDeleteDialogCallback, AlbumDeleteSnackbarCallback and UndoClickListener
     * through their menuListener link.
     */
    final Album album;

    final NewAlbumEditListAdapter$AlbumViewHolder holder;

    final NewAlbumEditListAdapter adapter;

    AlbumMenuListener(NewAlbumEditListAdapter adapter, Album album, NewAlbumEditListAdapter$AlbumViewHolder holder) {
        this.adapter = adapter;
        this.album = album;
        this.holder = holder;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem pItem) {
        switch (pItem.getItemId()) {
            case R.id.action_edit_album:
                // show edit dialog
                AlbumEditDialogFragment.show(adapter.activity, adapter.fragment, album);
                break;

            // The photo count is a string. "3" parses above 0, so the failure snackbar shows and
            // nothing is removed. A non-numeric or null count makes Integer.parseInt throw
            // NumberFormatException.
            case R.id.action_delete_album: {
                // check is album empty
                if (Integer.parseInt(album.getPhotorel_cnt()) > 0) {
                    // show not deletable album message
                    Snackbar.a(adapter.recyclerView, R.string.album_delete_fail, Snackbar.LENGTH_LONG).a();
                    // Leaving here still returns true, so the refused delete counts as handled.
                    break;
                }

                // show deletable album dialog
                new m(adapter.activity)
                        .a(R.string.action_delete_album)
                        .b(R.string.delete_album_msg)
                        .c(R.string.yes)
                        .d(R.string.cancel)
                        .a(new AlbumDeleteDialogCallback(this))
                        .h();
            }
                break;

            default:
                // Unknown item ids are reported as not consumed.
                return false;
        }
        return true;
    }
}
