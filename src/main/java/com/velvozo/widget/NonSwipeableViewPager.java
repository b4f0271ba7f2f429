/*
 * A ViewPager that returns false from both touch methods, so a drag never moves it, while
 * setCurrentItem still pages.
 */
package com.velvozo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A pager that pages only from code: swipes are neither intercepted nor handled.
 */
public class NonSwipeableViewPager extends android.support.v4.view.ViewPager {

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting lets touches reach the pages' own views, such as buttons.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
