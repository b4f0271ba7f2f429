/*
 * Animation listener that, when a button's hide animation ends, sets the button and any label to
 * GONE so the menu's measure and layout stop keeping room for them.
 */
package com.velvozo.widget.fab;

import android.view.View;
import android.view.animation.Animation;

/**
 * Takes a hidden button (and its label) out of the layout once its hide animation has ended.
 */
public class HideAnimationListener implements Animation.AnimationListener {

    final FloatingActionButton button;

    public HideAnimationListener(FloatingActionButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        button.setVisibility(View.GONE);
        if (button.getLabelView() != null) button.getLabelView().setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
