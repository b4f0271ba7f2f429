/*
 * Animator listener created with an ImageViewerActivity; onAnimationEnd only defers to
 * AnimatorListenerAdapter, whose version does nothing.
 */
package com.velvozo.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ImageViewerAnimatorListener extends AnimatorListenerAdapter {
    final ImageViewerActivity activity;
    final ImageViewerCallback2 callback;

    ImageViewerAnimatorListener(final ImageViewerActivity activity) {
        this.activity = activity;
        callback = null;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }
}
