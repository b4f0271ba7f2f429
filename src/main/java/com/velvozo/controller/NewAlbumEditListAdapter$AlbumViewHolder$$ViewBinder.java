/*
 * Binds and releases the five row views of the editable album list holder. bind looks up each view
 * by its resource id in the given source, casts it and stores it in the matching holder field;
 * unbind sets those same fields back to null. The quoted text passed with each id names the field,
 * for use in the error when a view is missing.
 */
package com.velvozo.controller;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvozo.R;

public class NewAlbumEditListAdapter$AlbumViewHolder$$ViewBinder<T extends NewAlbumEditListAdapter$AlbumViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, so each of these five ids must
    // exist in the row layout the holder is built from.
    view = finder.findRequiredView(source, R.id.album_edit_thumb_iv, "field 'mAlbumThumbIv'");
    target.mAlbumThumbIv = finder.castView(view, R.id.album_edit_thumb_iv, "field 'mAlbumThumbIv'");
    view = finder.findRequiredView(source, R.id.album_edit_title_tv, "field 'mAlbumTitleTV'");
    target.mAlbumTitleTV = finder.castView(view, R.id.album_edit_title_tv, "field 'mAlbumTitleTV'");
    view = finder.findRequiredView(source, R.id.album_edit_time_tv, "field 'mAlbumUpdatTimeTV'");
    target.mAlbumUpdatTimeTV = finder.castView(view, R.id.album_edit_time_tv, "field 'mAlbumUpdatTimeTV'");
    view = finder.findRequiredView(source, R.id.album_edit_photocount_tv, "field 'mPhotoCountTV'");
    target.mPhotoCountTV = finder.castView(view, R.id.album_edit_photocount_tv, "field 'mPhotoCountTV'");
    view = finder.findRequiredView(source, R.id.btnMore, "field 'mMoreBtn'");
    target.mMoreBtn = finder.castView(view, R.id.btnMore, "field 'mMoreBtn'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears exactly the fields that bind set, so the holder stops keeping the row's views.
    target.mAlbumThumbIv = null;
    target.mAlbumTitleTV = null;
    target.mAlbumUpdatTimeTV = null;
    target.mPhotoCountTV = null;
    target.mMoreBtn = null;
  }
}
