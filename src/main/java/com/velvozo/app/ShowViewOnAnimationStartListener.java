package com.velvozo.app;

import android.view.View;
import android.view.animation.Animation;

    /**
     * Shows the view as its animation starts, so the animation is visible throughout.
     */
    final class ShowViewOnAnimationStartListener
    implements android.view.animation.Animation.AnimationListener
{
    final AppTourActivity fragment;
    final View view;

    ShowViewOnAnimationStartListener(AppTourActivity secondTourFragment1, View view1)
    {
        fragment = secondTourFragment1;
        view = view1;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
        view.setVisibility(View.VISIBLE);
    }
}
