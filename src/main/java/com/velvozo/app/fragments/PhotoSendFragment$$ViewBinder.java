/*
 * Copies views from a layout into PhotoSendFragment's annotated fields and connects four clickable
 * views to handlers. bind looks each id up in source, requires it to exist, casts it to the
 * field's type and stores it on target. Each clickable id gets a listener object built from this
 * binder and the target. unbind clears the seven view fields but leaves the click listeners on the
 * views.
 */
package com.velvozo.app.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvozo.R;

public class PhotoSendFragment$$ViewBinder<T extends com.velvozo.app.fragments.PhotoSendFragment> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    View view;
    // Each description string is the text reported when findRequiredView cannot find the id, so a
    // layout missing any of these ids fails here rather than later with a null field.
    view = finder.findRequiredView(source, R.id.spinner1, "field 'mAlbumSpinner'");
    target.mAlbumSpinner = finder.castView(view, R.id.spinner1, "field 'mAlbumSpinner'");
    view = finder.findRequiredView(source, R.id.editPhotoTitle, "field 'mEditTitle'");
    target.mEditTitle = finder.castView(view, R.id.editPhotoTitle, "field 'mEditTitle'");
    view = finder.findRequiredView(source, R.id.checkBox1, "field 'mSetCoverCheckbox'");
    target.mSetCoverCheckbox = finder.castView(view, R.id.checkBox1, "field 'mSetCoverCheckbox'");
    view = finder.findRequiredView(source, R.id.imageView1, "field 'mUploadImageThumb'");
    target.mUploadImageThumb = finder.castView(view, R.id.imageView1, "field 'mUploadImageThumb'");
    view = finder.findRequiredView(source, R.id.fragment_photosend_elements_container, "field 'mContainerView'");
    target.mContainerView = finder.castView(view, R.id.fragment_photosend_elements_container, "field 'mContainerView'");
    view = finder.findRequiredView(source, R.id.root, "field 'mCoordinatorLayout'");
    target.mCoordinatorLayout = finder.castView(view, R.id.root, "field 'mCoordinatorLayout'");
    view = finder.findRequiredView(source, R.id.sendbar_layout, "field 'mSendBarLayout'");
    // No cast is needed, since mSendBarLayout is declared as a plain View.
    target.mSendBarLayout = view;
    // The description names toggleCheckbox, the fragment's @OnClick handler for this id.
    view = finder.findRequiredView(source, R.id.txtSetAsAlbumCover, "method 'toggleCheckbox'");
    view.setOnClickListener(
        new PhotoSendToggleClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.sendbar_view_cancel_btn, "method 'onCancelBtnClicked'");
    view.setOnClickListener(
        new PhotoSendCancelClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.btnAdd, "method 'listCategories'");
    view.setOnClickListener(
        new PhotoSendCategoriesClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.sendbar_view_send_btn, "method 'onStartUploadAction'");
    view.setOnClickListener(
        new PhotoSendUploadClickListener(this, target)
    );
  }

  @Override
  public void unbind(T target) {
    target.mAlbumSpinner = null;
    target.mEditTitle = null;
    target.mSetCoverCheckbox = null;
    target.mUploadImageThumb = null;
    target.mContainerView = null;
    target.mCoordinatorLayout = null;
    target.mSendBarLayout = null;
  }
}
