/*
 * Opens ImageViewerActivity with the getImgSrcL() value of the photo at the fragment's
 * photoPosition. The photo is read at click time, so it follows later changes to photoPosition.
 */
package com.velvozo.app.fragments;

import android.content.Intent;
import android.view.View;

import com.velvozo.app.ImageViewerActivity;

final class PhotoImageClickListener implements View.OnClickListener {

  private final NewPhotoDetailFragment fragment;

  PhotoImageClickListener(NewPhotoDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    Intent intent = ImageViewerActivity.createIntent(
        fragment.f(),
        fragment.activity.getPhoto(fragment.photoPosition).getImgSrcL());
    fragment.a(intent);
  }
}
