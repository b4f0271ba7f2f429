/*
 * Turns gestures on a feed photo into adapter actions. A confirmed single tap opens the photo's
 * details, and a double tap runs the like animation, which LikeAnimationListener ends with a
 * like-button click.
 */
package com.velvozo.controller;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class FeedGestureListener extends GestureDetector.SimpleOnGestureListener {
    final FeedListAdapter adapter;
    final FeedListAdapter$PhotoViewHolder holder;

    public FeedGestureListener(FeedListAdapter adapter, FeedListAdapter$PhotoViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Returning true lets FeedTouchListener claim the touch, so the view keeps receiving the later
     * events that taps and double taps need.
     */
    @Override
    public final boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        // GestureDetector reports a confirmed single tap only after the double-tap timeout passes,
        // so a double tap never also opens the details.
        adapter.openDetails(holder);
        return true;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        adapter.animateLike(holder);
        return true;
    }

}
