/*
 * Ends a progress fade for either form: the constructor picks that form's progress view, and when
 * the animation ends the view is set to VISIBLE or GONE according to show, whatever alpha it
 * reached.
 */
package com.velvozo.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * At the end of the fade, the progress view of the login or sign-up form stays shown or is gone.
 */
final class StatusAnimatorListener extends AnimatorListenerAdapter {
    final View statusView;
    final boolean show;

    StatusAnimatorListener(LoginActivity activity, boolean show) {
        statusView = activity.loginStatus;
        this.show = show;
    }

    StatusAnimatorListener(SignUpActivity activity, boolean show) {
        statusView = activity.progressView;
        this.show = show;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        statusView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
