/*
 * Click listener on the app tour that calls the activity's onIntroDone for any click, regardless
 * of the view.
 */
package com.velvozo.app;

import android.view.View;

    final class SecondFragmentActionClickListener
    implements android.view.View.OnClickListener
{
    final AppTourActivity activity;

    SecondFragmentActionClickListener(AppTourActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View clickedView)
    {
        activity.onIntroDone();
    }
}
