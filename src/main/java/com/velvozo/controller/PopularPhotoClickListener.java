/*
 * Opens PhotoDetailsActivity for the tapped photo and passes along the adapter's request type as
 * its ordinal.
 */
package com.velvozo.controller;

import android.view.View;

import com.velvozo.app.PhotoDetailsActivity;
import com.velvozo.model.Photo;

final class PopularPhotoClickListener implements View.OnClickListener {

    final PopularPhotoListAdapter adapter;

    final Photo photo;

    PopularPhotoClickListener(PopularPhotoListAdapter adapter, Photo photo) {
        this.adapter = adapter;
        this.photo = photo;
    }

    @Override
    public final void onClick(View v) {
        // The ordinal is read from the adapter at click time.
        PhotoDetailsActivity.startWithPhoto(adapter.activity, photo, adapter.requestType.ordinal());
    }
}
