/*
 * Holds the views of one feed item for the RecyclerView and gives each item its own auto-flipping
 * comment carousel. The constructor binds the annotated fields, then builds an AdapterViewFlipper
 * backed by a new FeedListAdapter$CommentsAdapter and places it inside mCommentFlipperStub.
 * FeedListAdapter later refills that adapter on each bind and advances the flipper when the
 * carousel is tapped.
 */
package com.velvozo.controller;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvozo.R;
import com.velvozo.widget.NewLikeButton;
import com.velvozo.widget.UserAvatarButton;

public class FeedListAdapter$PhotoViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.feed_item_comment)
    Button mCommentBtn;

    @Bind(R.id.feed_item_like)
    NewLikeButton mLikeBtn;

    @Bind(R.id.feed_item_caption)
    TextView mCaptionTv;

    @Bind(R.id.feed_item_location)
    TextView mLocationTv;

    @Bind(R.id.feed_item_more)
    ImageView mMoreItemsBtn;

    @Bind(R.id.feed_item_profile_image)
    UserAvatarButton mProfileIV;

    @Bind(R.id.feed_item_time)
    TextView mTimeTV;

    @Bind(R.id.feed_item_user_name)
    TextView mUsernameTV;

    @Bind(R.id.feed_view_flipper_stub)
    RelativeLayout mCommentFlipperStub;

    @Bind(R.id.image)
    ImageView mFeedImageView;

    @Bind(R.id.user_container)
    LinearLayout mFeedUserContainer;

    @Bind(R.id.vBgLike)
    View vBgLike;

    @Bind(R.id.ivLike)
    ImageView ivLike;

    @Bind(R.id.official)
    ImageView ivUserType;

    /**
     * Created in the constructor rather than bound from the layout. Its adapter is a
     * FeedListAdapter$CommentsAdapter, which FeedListAdapter relies on when it casts getAdapter().
     */
    AdapterViewFlipper commentFlipper;

    public FeedListAdapter$PhotoViewHolder(final View v) {
        super(v);
        // Binding must come first, because the steps below read mCommentFlipperStub.
        ButterKnife.bind(this, v);
        commentFlipper =
                new AdapterViewFlipper(mCommentFlipperStub.getContext(), null);
        commentFlipper
                .setAdapter(new FeedListAdapter$CommentsAdapter(mCommentFlipperStub.getContext()));
        // MATCH_PARENT in both directions makes the flipper fill the whole stub.
        mCommentFlipperStub
                .addView(commentFlipper, new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
        // Each comment stays for 5 * 1000 = 5000 ms before the next one is shown. Auto start lets
        // the flipper cycle without an explicit call to start flipping.
        commentFlipper.setFlipInterval(5 * 1000);
        commentFlipper.setAutoStart(true);
    }
}
