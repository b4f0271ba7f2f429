/*
 * Passes every touch on a feed row to the GestureDetector and returns its answer. Whether the view
 * keeps the touch therefore follows FeedGestureListener, whose onDown returns true.
 */
package com.velvozo.controller;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class FeedTouchListener implements View.OnTouchListener {
    final FeedListAdapter adapter;
    final GestureDetector gestureDetector;

    FeedTouchListener(FeedListAdapter adapter, GestureDetector gestureDetector) {
        super();
        this.adapter = adapter;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
