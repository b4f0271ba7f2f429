/*
 * Caches the views of one comment row for the list adapter. The matching $$ViewBinder fills the
 * fields when ButterKnife.bind runs in the constructor, and the row view then keeps this holder as
 * its tag for reuse.
 */
package com.velvozo.controller;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvozo.R;
import com.velvozo.widget.UserAvatarButton;
import com.velvozo.widget.UserNameButton;

/**
 * Holder Pattern
 */
class PhotoCommentAdapter$CommentItemHolder {
    @Bind(R.id.profile_image) UserAvatarButton mAvatarIV;
    @Bind(R.id.username) UserNameButton mUsernameTV;
    @Bind(R.id.text) TextView mCommentTV;
    @Bind(R.id.time) TextView mTimeTV;
    @Bind(R.id.reply) ImageButton mReplyBtn;
    @Bind(R.id.remove) ImageButton mRemoveBtn;

    public PhotoCommentAdapter$CommentItemHolder(View rootView) {
        ButterKnife.bind(this, rootView);
    }
}
