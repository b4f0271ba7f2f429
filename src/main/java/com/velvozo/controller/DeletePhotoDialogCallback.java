/*
 * Callback given to the delete dialog that PhotoMenuListener builds. It removes the photo at the
 * menu's stored position from PhotoDetailsActivity's list, then notifies the pager adapter's
 * observable of the change.
 */
package com.velvozo.controller;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;
import com.velvozo.app.PhotoDetailsActivity;
import com.velvozo.app.PhotoDetailsPagerAdapter;

final class DeletePhotoDialogCallback extends n {
    final PhotoMenuListener menuListener;

    DeletePhotoDialogCallback(PhotoMenuListener menuListener) {
        super();
        this.menuListener = menuListener;
    }

    @Override
    public final void a(h dialog) {
        super.a(dialog);

        PhotoDetailsActivity photoDetailsActivity;

        // The cast requires the menu adapter's activity to be a PhotoDetailsActivity.
        photoDetailsActivity = (PhotoDetailsActivity) menuListener.adapter.activity;
        photoDetailsActivity.photos.remove(menuListener.position);
        ((PhotoDetailsPagerAdapter) photoDetailsActivity.mViewPager.getAdapter()).observable.notifyChanged();
    }
}
