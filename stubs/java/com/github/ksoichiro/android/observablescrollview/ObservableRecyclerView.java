package com.github.ksoichiro.android.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Stand-in for Android-ObservableScrollView's ObservableRecyclerView (real name): a RecyclerView
 * that reports its vertical scroll position, touch-down and touch-up with the scroll direction.
 */
public class ObservableRecyclerView extends android.support.v7.widget.RecyclerView {
    private c_2 callbacks;
    private int scrollY, downScrollY;

    public ObservableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewCallbacks(c_2 callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        scrollY = computeVerticalScrollOffset();
        if (callbacks != null)
            callbacks.a_(scrollY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (callbacks != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downScrollY = scrollY;
            callbacks.i_();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (callbacks != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL))
            callbacks.b(scrollY > downScrollY ? d.b : scrollY < downScrollY ? d.c : d.a);
        return super.onTouchEvent(ev);
    }
}
