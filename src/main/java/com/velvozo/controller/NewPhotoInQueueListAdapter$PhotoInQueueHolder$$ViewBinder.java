/*
 * Binds and releases the four views of one upload queue row. bind finds each required view by id
 * in the source, casts it and stores it in the holder; unbind nulls the same four fields.
 */
package com.velvozo.controller;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvozo.R;

public class NewPhotoInQueueListAdapter$PhotoInQueueHolder$$ViewBinder<T extends NewPhotoInQueueListAdapter$PhotoInQueueHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is missing, so the row layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.item_photoqueue_thumb_iv, "field 'mThumbIV'");
    target.mThumbIV = finder.castView(view, R.id.item_photoqueue_thumb_iv, "field 'mThumbIV'");
    view = finder.findRequiredView(source, R.id.item_photoqueue_progressview, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.item_photoqueue_progressview, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.item_photoqueue_cancel_retry_btn, "field 'mCancelRetryBtn'");
    target.mCancelRetryBtn = finder.castView(view, R.id.item_photoqueue_cancel_retry_btn, "field 'mCancelRetryBtn'");
    view = finder.findRequiredView(source, R.id.item_photoqueue_status_tv, "field 'mStatusTV'");
    target.mStatusTV = finder.castView(view, R.id.item_photoqueue_status_tv, "field 'mStatusTV'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these fields drops the holder's references to the row's views.
    target.mThumbIV = null;
    target.mProgressBar = null;
    target.mCancelRetryBtn = null;
    target.mStatusTV = null;
  }
}
