/*
 * Attached to an animator; when the animation starts it switches the controller's StatefulView to
 * its unliked look, through the controller's package-visible view field.
 */
package com.velvozo.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Sets the unliked look as the scale animation starts.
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
    this.controller.view.showUnliked();
  }
}
