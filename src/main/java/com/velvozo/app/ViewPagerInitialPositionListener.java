/*
 * Layout listener for the photo details screen that, on the first global layout, unregisters
 * itself and passes the intent's extra_current_pos (0 when absent) with false to the pager's a
 * method.
 */
package com.velvozo.app;

import android.os.Build;
import android.view.ViewTreeObserver;

    final class ViewPagerInitialPositionListener
    implements ViewTreeObserver.OnGlobalLayoutListener
{
    final PhotoDetailsActivity activity;

    ViewPagerInitialPositionListener(PhotoDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout()
    {
        // removeOnGlobalLayoutListener exists only from API 16; older versions use the older name,
        // and either way the listener runs once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            activity.mViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else
        {
            activity.mViewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        activity.mViewPager.a(activity.getIntent().getIntExtra("extra_current_pos", 0), false);
    }

}
