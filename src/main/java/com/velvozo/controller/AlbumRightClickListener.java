/*
 * Opens DashboardActivity on the photo list of the album in a row's second column. It sends the
 * same four extras as AlbumLeftClickListener, so a change to the keys or ordinals must be made in
 * both listeners.
 */
package com.velvozo.controller;

import android.content.Intent;
import android.view.View;

import com.velvozo.app.DashboardActivity;
import com.velvozo.model.Album;
import com.velvozo.model.FragmentType;
import com.velvozo.model.RequestType;

final class AlbumRightClickListener implements View.OnClickListener {

    final AlbumListAdapter adapter;

    final Album album;

    AlbumRightClickListener(AlbumListAdapter adapter, Album album) {
        this.adapter = adapter;
        this.album = album;
    }

    @Override
    public final void onClick(View v) {
        // start new photo list for selected album(col 2)
        Intent intent = new Intent(adapter.activity, DashboardActivity.class);
        // Ordinals follow declaration order, so the enums' order must stay in step with the
        // reader.
        intent.putExtra("velvozo.intent.EXTRA_FRAGMENT_ID", FragmentType.PHOTO_LIST.ordinal());
        intent.putExtra("velvozo.intent.EXTRA_REQUEST_TYPE", RequestType.PROFILE_ALBUMS_PHOTOS.ordinal());
        intent.putExtra("velvozo.intent.EXTRA_ALBUM_ID", album.getAlbumId());
        intent.putExtra("velvozo.intent.EXTRA_SREEN_TITLE", album.getTitle());
        adapter.activity.startActivity(intent);
    }
}
