/*
 * Binds the views of NewPhotoDetailFragment from an inflated source by id and reads one colour
 * from the source's resources. Each of the seven views is looked up as required, cast to its
 * field's type where needed, and assigned to the target. unbind clears those seven view fields but
 * leaves the colour int as it is. The description string passed with each lookup names the field
 * in ButterKnife's error if that view is missing.
 */
package com.velvozo.app.fragments;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.velvozo.R;

public class NewPhotoDetailFragment$$ViewBinder<T extends NewPhotoDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.image, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.list_background, "field 'mListBackgroundView'");
    // The field is a plain View, so no cast is needed.
    target.mListBackgroundView = view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.editComment, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.editComment, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.add_comment_btn, "field 'mSendCommentBtn'");
    target.mSendCommentBtn = finder.castView(view, R.id.add_comment_btn, "field 'mSendCommentBtn'");
    view = finder.findRequiredView(source, R.id.fragment_photodetail_container, "field 'mCoordinatorLayout'");
    target.mCoordinatorLayout = finder.castView(view, R.id.fragment_photodetail_container, "field 'mCoordinatorLayout'");
    // The colour comes from the source's context, so it follows that context's resources and
    // theme.
    Resources res = finder.getContext(source).getResources();
    target.primaryColorDark = res.getColor(R.color.primaryColorDark);
  }

  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mRecyclerView = null;
    target.mListBackgroundView = null;
    target.mSwipeRefreshLayout = null;
    target.mEditText = null;
    target.mSendCommentBtn = null;
    target.mCoordinatorLayout = null;
  }
}
