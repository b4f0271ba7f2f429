/*
 * Click listener on the app tour that calls the activity's onSkipIntro for any click, ignoring
 * which view was clicked.
 */
package com.velvozo.app;

import android.view.View;

    final class FragmentActionClickListener
    implements android.view.View.OnClickListener
{
    final AppTourActivity activity;

    FragmentActionClickListener(AppTourActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View clickedView)
    {
        activity.onSkipIntro();
    }
}
