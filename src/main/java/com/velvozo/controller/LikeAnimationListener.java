/*
 * When a feed row's like animation ends, it clears that animation through FeedListAdapter and then
 * clicks the row's like button. A double tap thus finishes with the same action as tapping the
 * button.
 */
package com.velvozo.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class LikeAnimationListener extends AnimatorListenerAdapter {
    final FeedListAdapter adapter;
    final FeedListAdapter$PhotoViewHolder holder;

    LikeAnimationListener(FeedListAdapter adapter, FeedListAdapter$PhotoViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        FeedListAdapter.clearLikeAnimation(adapter, holder);
        holder.mLikeBtn.performClick();
    }
}
