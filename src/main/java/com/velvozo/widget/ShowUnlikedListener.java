package com.velvozo.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Hides the view as the scale animation starts. The scale still runs on the hidden view.
 */
final class ShowUnlikedListener extends AnimatorListenerAdapter
{
  final PhotoLikeController controller;

  ShowUnlikedListener(PhotoLikeController paramPhotoLikeController)
  {
    this.controller = paramPhotoLikeController;
  }

  @Override
  public final void onAnimationStart(Animator paramAnimator)
  {
    this.controller.view.hide();
  }
}
