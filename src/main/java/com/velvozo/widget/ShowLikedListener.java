package com.velvozo.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Shows the view as the scale-in starts, so it grows visibly from 0.2.
 */
final class ShowLikedListener extends AnimatorListenerAdapter
{
  final PhotoLikeController controller;

  ShowLikedListener(PhotoLikeController paramPhotoLikeController)
  {
    this.controller = paramPhotoLikeController;
  }

  @Override
  public final void onAnimationStart(Animator paramAnimator)
  {
    this.controller.view.show();
  }
}
