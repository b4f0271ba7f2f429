/*
 * Copies the six views of one photo comment row into a PhotoCommentAdapter$CommentItemHolder and
 * clears them again. ButterKnife.bind locates this class by appending $$ViewBinder to the holder's
 * class name, so the two names must stay in step.
 */
package com.velvozo.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.velvozo.R;

public class PhotoCommentAdapter$CommentItemHolder$$ViewBinder<T extends PhotoCommentAdapter$CommentItemHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field is looked up by id under source and then cast to the field's declared type. The
     * quoted field name goes into the library's failure message if a required view is absent or
     * has the wrong type.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mAvatarIV = finder.castView((View) finder.findRequiredView(source, R.id.profile_image, "field 'mAvatarIV'"), R.id.profile_image, "field 'mAvatarIV'");
        target.mUsernameTV = finder.castView((View) finder.findRequiredView(source, R.id.username, "field 'mUsernameTV'"), R.id.username, "field 'mUsernameTV'");
        target.mCommentTV = finder.castView((View) finder.findRequiredView(source, R.id.text, "field 'mCommentTV'"), R.id.text, "field 'mCommentTV'");
        target.mTimeTV = finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'mTimeTV'"), R.id.time, "field 'mTimeTV'");
        target.mReplyBtn = finder.castView((View) finder.findRequiredView(source, R.id.reply, "field 'mReplyBtn'"), R.id.reply, "field 'mReplyBtn'");
        target.mRemoveBtn = finder.castView((View) finder.findRequiredView(source, R.id.remove, "field 'mRemoveBtn'"), R.id.remove, "field 'mRemoveBtn'");
    }

    /**
     * Nulls every field bound above, so the holder stops referencing the row's views.
     */
    @Override public void unbind(T target) {
        target.mAvatarIV = null;
        target.mUsernameTV = null;
        target.mCommentTV = null;
        target.mTimeTV = null;
        target.mReplyBtn = null;
        target.mRemoveBtn = null;
    }
}
