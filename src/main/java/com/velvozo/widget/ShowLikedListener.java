package com.velvozo.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Sets the liked look as the scale-in starts, so it grows visibly from 0.2.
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
    this.controller.view.showLiked();
  }
}
