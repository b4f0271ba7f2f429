/*
 * Volley success callback that casts the reply to a Photo and routes it by the fragment's state.
 * The first reply fills the activity's photo slot and builds the content, and later replies go out
 * on the shared bus.
 */
package com.velvozo.app.fragments;

import com.android.volley.Response;
import com.velvozo.model.Photo;
import com.velvozo.util.BusProvider;

final class PhotoUpdateListener implements Response.Listener {

  private final NewPhotoDetailFragment fragment;

  PhotoUpdateListener(NewPhotoDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onResponse(Object response) {
    // A null reply passes the cast and is then skipped; any other non-Photo object makes the cast
    // throw.
    final Photo photo = (Photo) response;
    if (photo != null) {
      // On the first load there is no adapter yet, so the photo is stored and the content is
      // built. Later loads are published on the bus instead. A null response is ignored.
      if (fragment.detailsAdapter == null) {
        fragment.activity.setPhoto(fragment.photoPosition, photo);
        fragment.setupContent();
      } else {
        BusProvider.getBus().c(photo);
      }
    }
  }
}
