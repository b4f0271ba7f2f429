/*
 * Sets a form's visibility when a fade ends: GONE when show is true, VISIBLE when it is false. One
 * constructor takes the login screen's form and the other takes the sign-up screen's form view.
 */
package com.velvozo.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * At the end of the fade, the login or sign-up form is gone while the progress shows, and back
 * otherwise.
 */
final class FormAnimatorListener extends AnimatorListenerAdapter {
    final View formView;
    final boolean show;

    FormAnimatorListener(LoginActivity activity, boolean show) {
        formView = activity.loginForm;
        this.show = show;
    }

    FormAnimatorListener(SignUpActivity activity, boolean show) {
        formView = activity.formView;
        this.show = show;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        formView.setVisibility(show ? View.GONE : View.VISIBLE);
    }
}
