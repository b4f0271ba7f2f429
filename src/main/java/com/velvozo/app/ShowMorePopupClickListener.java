/*
 * Click listener that asks the new profile activity to show its more popup, passing the clicked
 * view along to showMorePopup.
 */
package com.velvozo.app;

import android.view.View;

    final class ShowMorePopupClickListener
    implements android.view.View.OnClickListener
{
    final NewProfileActivity activity;

    ShowMorePopupClickListener(NewProfileActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.showMorePopup(view);
    }
}
