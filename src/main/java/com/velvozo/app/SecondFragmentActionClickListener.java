package com.velvozo.app;

import android.view.View;

    /**
     * Wires a click to the tour's completion action, as opposed to skipping it.
     */
    final class SecondFragmentActionClickListener
    implements android.view.View.OnClickListener
{
    final AppTourActivity fragment;

    SecondFragmentActionClickListener(AppTourActivity secondTourFragment1)
    {
        fragment = secondTourFragment1;
    }

    @Override
    public final void onClick(View clickedView)
    {
        fragment.onIntroDone();
    }
}
