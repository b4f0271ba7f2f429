/*
 * Animation listener on the app tour that hides its stored view when the animation ends; start and
 * repeat events are ignored, mirroring ShowViewOnAnimationStartListener.
 */
package com.velvozo.app;

import android.view.View;
import android.view.animation.Animation;

    final class HideViewOnAnimationEndListener
    implements android.view.animation.Animation.AnimationListener
{
    final AppTourActivity activity;
    /**
     * The view to hide; the activity reference is kept but no callback here reads it.
     */
    final View view;

    HideViewOnAnimationEndListener(AppTourActivity activity, View view)
    {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        // INVISIBLE, not GONE, so the view keeps its layout space.
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
    }
}
