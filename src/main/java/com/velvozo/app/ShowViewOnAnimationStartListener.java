/*
 * Animation listener that makes its stored view visible as soon as the animation starts, so it is
 * on screen for the whole run; end and repeat events do nothing.
 */
package com.velvozo.app;

import android.view.View;
import android.view.animation.Animation;

    final class ShowViewOnAnimationStartListener
    implements android.view.animation.Animation.AnimationListener
{
    final AppTourActivity activity;
    final View view;

    ShowViewOnAnimationStartListener(AppTourActivity activity, View view)
    {
        this.activity = activity;
        this.view = view;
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
