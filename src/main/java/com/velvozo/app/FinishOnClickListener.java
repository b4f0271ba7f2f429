/*
 * Click listener that finishes the new profile activity on any click; the clicked view is not
 * consulted.
 */
package com.velvozo.app;

import android.view.View;

    final class FinishOnClickListener
    implements android.view.View.OnClickListener
{
    final NewProfileActivity activity;

    FinishOnClickListener(NewProfileActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
