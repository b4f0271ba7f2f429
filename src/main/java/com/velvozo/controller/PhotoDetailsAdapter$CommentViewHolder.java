/*
 * Comment row holder for the details RecyclerView. The matching $$ViewBinder sets its six view
 * fields, and PhotoDetailsAdapter.onCreateViewHolder gives its reply and remove buttons their
 * click listener.
 */
package com.velvozo.controller;

import android.support.v7.widget.RecyclerView;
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
class PhotoDetailsAdapter$CommentViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.profile_image) UserAvatarButton mAvatarIV;
    @Bind(R.id.username) UserNameButton mUsernameTV;
    @Bind(R.id.text) TextView mCommentTV;
    @Bind(R.id.time) TextView mTimeTV;
    @Bind(R.id.reply) ImageButton mReplyBtn;
    @Bind(R.id.remove) ImageButton mRemoveBtn;

    public PhotoDetailsAdapter$CommentViewHolder(View rootView) {
        // super runs first, so itemView is set before the fields are bound.
        super(rootView);
        ButterKnife.bind(this, rootView);
    }
}
