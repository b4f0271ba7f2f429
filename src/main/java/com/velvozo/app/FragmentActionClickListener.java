package com.velvozo.app;

import android.view.View;

    /**
     * Wires a click to the tour's skip action.
     */
    final class FragmentActionClickListener
    implements android.view.View.OnClickListener
{
    final AppTourActivity fragment;

    FragmentActionClickListener(AppTourActivity firstTourFragment1)
    {
        fragment = firstTourFragment1;
    }

    @Override
    public final void onClick(View clickedView)
    {
        fragment.onSkipIntro();
    }
}
