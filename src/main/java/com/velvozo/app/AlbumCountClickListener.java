/*
 * Debounced click handler for the profile screen that calls the activity's onAlbumCountTouched;
 * the view binder is stored but never read, and the clicked view is ignored.
 */
package com.velvozo.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    final class AlbumCountClickListener extends DebouncingOnClickListener
{
    final ProfileActivity$$ViewBinder binder;
    final ProfileActivity activity;

    AlbumCountClickListener(ProfileActivity$$ViewBinder viewBinder, ProfileActivity activity)
    {
        super();
        binder = viewBinder;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view)
    {
        activity.onAlbumCountTouched();
    }
}
