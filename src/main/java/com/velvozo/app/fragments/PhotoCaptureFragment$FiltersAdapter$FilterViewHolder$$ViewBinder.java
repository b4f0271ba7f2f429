/*
 * Binds the ivPhoto image of one filter row by id and casts it to the field's type; unbind sets it
 * back to null.
 */
package com.velvozo.app.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.velvozo.R;

public class PhotoCaptureFragment$FiltersAdapter$FilterViewHolder$$ViewBinder<T extends PhotoCaptureFragment$FiltersAdapter$FilterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
  }

  @Override public void unbind(T target) {
    target.ivPhoto = null;
  }
}
