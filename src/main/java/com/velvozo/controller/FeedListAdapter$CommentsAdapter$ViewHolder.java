/*
 * Holds the username text view and the profile image of one comment row; the constructor fills
 * both fields from the given row view through ButterKnife, so they are ready as soon as it
 * returns.
 */
package com.velvozo.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvozo.R;

/**
 * View holder used by {@link FeedListAdapter$CommentsAdapter}
 */
public class FeedListAdapter$CommentsAdapter$ViewHolder {

    @Bind(R.id.text)
    TextView mUsernameTV;

    @Bind(R.id.profile_image)
    ImageView mProfileIV;

    public FeedListAdapter$CommentsAdapter$ViewHolder(final View v) {
        ButterKnife.bind(this, v);
    }
}
