/*
 * Holds the views of the single photo row in PhotoDetailsAdapter: the sender block, caption, time
 * and album line, like count, and the like, share, download and more buttons. onBindViewHolder
 * tags each clickable view with this holder so that onClick can map a click back to its adapter
 * position.
 */
package com.velvozo.controller;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvozo.R;
import com.velvozo.widget.LikeImageButton;

class PhotoDetailsAdapter$PhotoDetailViewHolder extends RecyclerView.ViewHolder {
    /**
     * Typed as LikeImageButton because both onClick and onBindViewHolder use its likeController.
     */
    @Bind(R.id.btnLike) LikeImageButton mLikeBtn;
    @Bind(R.id.user_clickable) LinearLayout mUserInfoContainer;
    @Bind(R.id.user_name) TextView mSenderTV;
    @Bind(R.id.divider_comments) View mCommentsDivider;
    @Bind(R.id.when) TextView mRecordTimeTV;
    @Bind(R.id.caption) TextView mDescTV;
    @Bind(R.id.likers) TextView mLikeCountTV;
    @Bind(R.id.btnMore) ImageButton mMoreBtn;
    @Bind(R.id.profile_image) ImageView mAvatarImageView;
    @Bind(R.id.share) ImageButton mShareIB;
    @Bind(R.id.download) ImageButton mDownloadIB;

    public PhotoDetailsAdapter$PhotoDetailViewHolder(View rootView) {
        super(rootView);
        ButterKnife.bind(this, rootView);
    }
}
