/*
 * Debounced click handler for the profile screen that calls onFollowingCountTouched; the base
 * class collapses rapid repeat taps, and the stored view binder is never read.
 */
package com.velvozo.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    final class FollowingCountClickListener extends DebouncingOnClickListener
{
    final ProfileActivity$$ViewBinder binder;
    final ProfileActivity activity;

    FollowingCountClickListener(ProfileActivity$$ViewBinder viewBinder, ProfileActivity activity)
    {
        super();
        binder = viewBinder;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view)
    {
        activity.onFollowingCountTouched();
    }
}
