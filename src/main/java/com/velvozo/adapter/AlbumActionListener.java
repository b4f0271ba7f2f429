/*
 * Handles the choice made in one album row's more menu, holding the adapter that drew the row and
 * that row's album. Edit passes both to AlbumEditDialogFragment.show, with the adapter's context
 * cast to ae. Delete first checks the album's photo count, then builds the m chain, whose a(...)
 * gets an AlbumDeleteCallback for the same adapter and album.
 */
package com.velvozo.adapter;

import android.support.v7.a.ae;
import android.view.MenuItem;
import android.widget.Toast;

import com.afollestad.materialdialogs.m;
import com.velvozo.R;
import com.velvozo.app.fragments.AlbumEditDialogFragment;
import com.velvozo.model.Album;
import com.velvozo.widget.menu.MenuItemSelectListener;

/**
 * One album row's menu: edit opens the running build's album dialog; delete asks first, and only
 * an empty album may go.
 */
final class AlbumActionListener implements MenuItemSelectListener {

    final AlbumListAdapter adapter;
    final Album album;

    AlbumActionListener(AlbumListAdapter adapter, Album album) {
        this.adapter = adapter;
        this.album = album;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit_album:
                AlbumEditDialogFragment.show((ae) adapter.context, adapter, album);
                return true;
            case R.id.action_delete_album:
                // The count arrives as a string and is parsed. Any count above zero ends the
                // delete with a toast, so the m chain is built only at zero; for example "3" shows
                // album_delete_fail.
                if (Integer.parseInt(album.getPhotorel_cnt()) > 0) {
                    Toast.makeText(adapter.context, R.string.album_delete_fail, Toast.LENGTH_LONG).show();
                    return true;
                }
                new m(adapter.context)
                        .a(R.string.action_delete_album)
                        .b(R.string.delete_album_msg)
                        .c(R.string.yes)
                        .d(R.string.cancel)
                        .a(new AlbumDeleteCallback(adapter, album))
                        .h();
                return true;
            // Ids of other items return false, marking them as not handled here.
            default:
                return false;
        }
    }
}
