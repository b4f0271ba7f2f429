/*
 * Fills the eleven view fields of the photo detail row holder from that row's layout, and nulls
 * them on unbind. ButterKnife finds this class by the holder's class name plus $$ViewBinder, and
 * each field name used here must exist on the holder.
 */
package com.velvozo.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.velvozo.R;

public class PhotoDetailsAdapter$PhotoDetailViewHolder$$ViewBinder<T extends PhotoDetailsAdapter$PhotoDetailViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each view is found under source by id and cast to the field's type, with the quoted
        // field name used in the library's error message. The profile_image id is typed here by
        // the holder's ImageView field, whereas the comment binders cast the same id to
        // UserAvatarButton.
        target.mLikeBtn = finder.castView((View) finder.findRequiredView(source, R.id.btnLike, "field 'mLikeBtn'"), R.id.btnLike, "field 'mLikeBtn'");
        target.mUserInfoContainer = finder.castView((View) finder.findRequiredView(source, R.id.user_clickable, "field 'mUserInfoContainer'"), R.id.user_clickable, "field 'mUserInfoContainer'");
        target.mSenderTV = finder.castView((View) finder.findRequiredView(source, R.id.user_name, "field 'mSenderTV'"), R.id.user_name, "field 'mSenderTV'");
        // No castView call here, because the divider field is declared as View and the found view
        // needs no narrowing.
        target.mCommentsDivider = (View) finder.findRequiredView(source, R.id.divider_comments, "field 'mCommentsDivider'");
        target.mRecordTimeTV = finder.castView((View) finder.findRequiredView(source, R.id.when, "field 'mRecordTimeTV'"), R.id.when, "field 'mRecordTimeTV'");
        target.mDescTV = finder.castView((View) finder.findRequiredView(source, R.id.caption, "field 'mDescTV'"), R.id.caption, "field 'mDescTV'");
        target.mLikeCountTV = finder.castView((View) finder.findRequiredView(source, R.id.likers, "field 'mLikeCountTV'"), R.id.likers, "field 'mLikeCountTV'");
        target.mMoreBtn = finder.castView((View) finder.findRequiredView(source, R.id.btnMore, "field 'mMoreBtn'"), R.id.btnMore, "field 'mMoreBtn'");
        target.mAvatarImageView = finder.castView((View) finder.findRequiredView(source, R.id.profile_image, "field 'mAvatarImageView'"), R.id.profile_image, "field 'mAvatarImageView'");
        target.mShareIB = finder.castView((View) finder.findRequiredView(source, R.id.share, "field 'mShareIB'"), R.id.share, "field 'mShareIB'");
        target.mDownloadIB = finder.castView((View) finder.findRequiredView(source, R.id.download, "field 'mDownloadIB'"), R.id.download, "field 'mDownloadIB'");
    }

    /**
     * Clears all eleven references, so the holder stops pointing at the row's views.
     */
    @Override public void unbind(T target) {
        target.mLikeBtn = null;
        target.mUserInfoContainer = null;
        target.mSenderTV = null;
        target.mCommentsDivider = null;
        target.mRecordTimeTV = null;
        target.mDescTV = null;
        target.mLikeCountTV = null;
        target.mMoreBtn = null;
        target.mAvatarImageView = null;
        target.mShareIB = null;
        target.mDownloadIB = null;
    }
}
