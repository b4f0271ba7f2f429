/*
 * Connects every view field of a FeedListAdapter$PhotoViewHolder to its view in a feed item
 * layout. bind looks each id up in the source as a required view and, except for vBgLike, casts it
 * to the field's declared type before storing it. unbind sets the same fourteen fields back to
 * null. The holder's constructor depends on bind having filled mCommentFlipperStub, because it
 * adds the comment flipper to that view right after binding.
 */
package com.velvozo.controller;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvozo.R;

public class FeedListAdapter$PhotoViewHolder$$ViewBinder<T extends FeedListAdapter$PhotoViewHolder>
        implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted field name if the layout lacks the id, so a layout
        // change that drops any of these views breaks binding for the whole holder.
        view = finder.findRequiredView(source, R.id.feed_item_comment, "field 'mCommentBtn'");
        target.mCommentBtn = finder.castView(view, R.id.feed_item_comment, "field 'mCommentBtn'");
        view = finder.findRequiredView(source, R.id.feed_item_like, "field 'mLikeBtn'");
        target.mLikeBtn = finder.castView(view, R.id.feed_item_like, "field 'mLikeBtn'");
        view = finder.findRequiredView(source, R.id.feed_item_caption, "field 'mCaptionTv'");
        target.mCaptionTv = finder.castView(view, R.id.feed_item_caption, "field 'mCaptionTv'");
        view = finder.findRequiredView(source, R.id.feed_item_location, "field 'mLocationTv'");
        target.mLocationTv = finder.castView(view, R.id.feed_item_location, "field 'mLocationTv'");
        view = finder.findRequiredView(source, R.id.feed_item_more, "field 'mMoreItemsBtn'");
        target.mMoreItemsBtn = finder.castView(view, R.id.feed_item_more, "field 'mMoreItemsBtn'");
        view = finder.findRequiredView(source, R.id.feed_item_profile_image, "field 'mProfileIV'");
        target.mProfileIV = finder.castView(view, R.id.feed_item_profile_image, "field 'mProfileIV'");
        view = finder.findRequiredView(source, R.id.feed_item_time, "field 'mTimeTV'");
        target.mTimeTV = finder.castView(view, R.id.feed_item_time, "field 'mTimeTV'");
        view = finder.findRequiredView(source, R.id.feed_item_user_name, "field 'mUsernameTV'");
        target.mUsernameTV = finder.castView(view, R.id.feed_item_user_name, "field 'mUsernameTV'");
        // castView converts the stub to the RelativeLayout field type, and the holder later adds
        // the flipper to it with RelativeLayout parameters.
        view = finder.findRequiredView(source, R.id.feed_view_flipper_stub, "field 'mCommentFlipperStub'");
        target.mCommentFlipperStub = finder.castView(view, R.id.feed_view_flipper_stub, "field 'mCommentFlipperStub'");
        view = finder.findRequiredView(source, R.id.image, "field 'mFeedImageView'");
        target.mFeedImageView = finder.castView(view, R.id.image, "field 'mFeedImageView'");
        view = finder.findRequiredView(source, R.id.user_container, "field 'mFeedUserContainer'");
        target.mFeedUserContainer = finder.castView(view, R.id.user_container, "field 'mFeedUserContainer'");
        // vBgLike is declared as a plain View, so it is stored without a cast.
        view = finder.findRequiredView(source, R.id.vBgLike, "field 'vBgLike'");
        target.vBgLike = view;
        view = finder.findRequiredView(source, R.id.ivLike, "field 'ivLike'");
        target.ivLike = finder.castView(view, R.id.ivLike, "field 'ivLike'");
        // The view with id official is stored as ivUserType, whose icon the feed adapter switches
        // between the approved and official badges.
        view = finder.findRequiredView(source, R.id.official, "field 'ivUserType'");
        target.ivUserType = finder.castView(view, R.id.official, "field 'ivUserType'");
    }

    @Override
    public void unbind(T target) {
        target.mCommentBtn = null;
        target.mLikeBtn = null;
        target.mCaptionTv = null;
        target.mLocationTv = null;
        target.mMoreItemsBtn = null;
        target.mProfileIV = null;
        target.mTimeTV = null;
        target.mUsernameTV = null;
        target.mCommentFlipperStub = null;
        target.mFeedImageView = null;
        target.mFeedUserContainer = null;
        target.vBgLike = null;
        target.ivLike = null;
        target.ivUserType = null;
    }
}
