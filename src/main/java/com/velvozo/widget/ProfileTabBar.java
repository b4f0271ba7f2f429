/*
 * A HorizontalScrollView that reports each scroll change to one optional ScrollListener, passing
 * itself with the new and old offsets.
 */
package com.velvozo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ProfileTabBar extends HorizontalScrollView {

    private ScrollListener scrollListener = null;

    public ProfileTabBar(Context context) {
        super(context);
    }

    public ProfileTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileTabBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base class handles the scroll first, and only then is the listener told; with no
        // listener set, nothing extra happens.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    /**
     * Assign receiver for scroll events
     *
     * @param sl listener notified when the bar scrolls
     */
    public void setScrollViewListener(ScrollListener sl) {
        scrollListener = sl;
    }
}
