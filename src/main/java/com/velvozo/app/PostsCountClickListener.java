/*
 * Debounced click handler for the profile screen that calls onPostsCountTouched; the base class
 * collapses rapid repeat taps, and the stored view binder is never read.
 */
package com.velvozo.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    final class PostsCountClickListener extends DebouncingOnClickListener
{
    final ProfileActivity$$ViewBinder binder;
    final ProfileActivity activity;

    PostsCountClickListener(ProfileActivity$$ViewBinder viewBinder, ProfileActivity activity)
    {
        super();
        binder = viewBinder;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view)
    {
        activity.onPostsCountTouched();
    }
}
