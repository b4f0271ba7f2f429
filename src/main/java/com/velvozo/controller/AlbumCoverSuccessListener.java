/*
 * Volley success callback for PhotoMenuListener's album-cover request. It sets the stored
 * avatar-invalidated flag to true, but only while the hosting activity exists and is not
 * finishing.
 */
package com.velvozo.controller;

import com.android.volley.Response;
import com.velvozo.util.Prefs;

final class AlbumCoverSuccessListener implements Response.Listener {
    final PhotoMenuListener menuListener;

    AlbumCoverSuccessListener(PhotoMenuListener menuListener) {
        super();
        this.menuListener = menuListener;
    }

    @Override
    public final void onResponse(Object response) {
        if (menuListener.adapter.activity != null && !menuListener.adapter.activity.isFinishing()) {
            Prefs.putBoolean("EXTRA_IS_AVATAR_INVALIDATED", true);
        }
    }
}
