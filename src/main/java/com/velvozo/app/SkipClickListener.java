/*
 * Debounced click handler that calls the find-friend activity's onSkipClicked; the view binder is
 * stored but never read, and the clicked view is ignored.
 */
package com.velvozo.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    final class SkipClickListener extends DebouncingOnClickListener
{
    final FindFriendActivity$$ViewBinder binder;
    final FindFriendActivity activity;

    SkipClickListener(FindFriendActivity$$ViewBinder viewBinder, FindFriendActivity activity)
    {
        super();
        binder = viewBinder;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view)
    {
        activity.onSkipClicked();
    }
}
