/*
 * Binds the root frame and photo view of one grid cell by id into the holder, and nulls both
 * fields again on unbind.
 */
package com.velvozo.controller;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvozo.R;

public class NewProfilePostsGridAdapter$ViewHolder$$ViewBinder<T extends NewProfilePostsGridAdapter$ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Both ids must be present in the cell layout, or findRequiredView fails.
    view = finder.findRequiredView(source, R.id.flRoot, "field 'flRoot'");
    target.flRoot = finder.castView(view, R.id.flRoot, "field 'flRoot'");
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
  }

  @Override
  public void unbind(T target) {
    target.flRoot = null;
    target.ivPhoto = null;
  }
}
