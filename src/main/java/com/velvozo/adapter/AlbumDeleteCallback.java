/*
 * Carries one album and its adapter from the delete prompt to the server and back, acting both as
 * the n callback and as the two Volley listeners of its own TextRequest. a(h) queues the request.
 * A successful answer removes the album from the adapter, while any Volley error only shows a
 * toast and leaves the row in place.
 */
package com.velvozo.adapter;

import android.widget.Toast;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvozo.R;
import com.velvozo.api.request.TextRequest;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.model.Album;

/**
 * On "yes" deletes the album through its own delete link; the row goes once the server answers.
 */
final class AlbumDeleteCallback extends n implements Response.Listener<String>, Response.ErrorListener {

    final AlbumListAdapter adapter;
    final Album album;

    AlbumDeleteCallback(AlbumListAdapter adapter, Album album) {
        this.adapter = adapter;
        this.album = album;
    }

    @Override
    public void a(h dialog) {
        super.a(dialog);
        RequestManager.getInstance().addRequest(new TextRequest(album.getAlbumdelLink(), this, this));
    }

    @Override
    public void onResponse(String response) {
        // Any answer counts as success; its body is not read.
        adapter.removeAlbum(album);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every failure shows the no-connection text, whatever the error was.
        Toast.makeText(adapter.context, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
    }
}
