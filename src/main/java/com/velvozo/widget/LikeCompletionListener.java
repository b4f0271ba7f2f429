package com.velvozo.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.velvozo.model.Photo;
import com.velvozo.cache.network.CompletionCallback;
import com.velvozo.util.BusProvider;

/**
 * On completion, clears pending, stops the loop, plays a scale-in and publishes the updated photo.
 */
final class LikeCompletionListener
  implements CompletionCallback
{
  final PhotoLikeController controller;
  final Photo photo;

  LikeCompletionListener(PhotoLikeController paramPhotoLikeController, Photo paramPhoto)
  {
    this.controller = paramPhotoLikeController;
    this.photo = paramPhoto;
  }

  @Override
  public final void onComplete2()
  {
    // Cleared before anything else, so toggleLike accepts the next tap.
    this.photo.isPending = false;
    // Stops the repeating level animation that toggleLike started.
    if (this.controller.animator != null)
      this.controller.animator.cancel();
    // Both branches scale the inner view from 0.2 to 1 over 300 ms with overshoot. They differ
    // only in the liked or unliked look set as the scale starts.
    if (this.photo.getLikeStatus())
    {
      AnimatorSet set = new AnimatorSet();
      ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.controller.view.getInnerView(), "scaleX", new float[] { 0.2F, 1.0F });
      scaleX.setDuration(300L);
      scaleX.setInterpolator(PhotoLikeController.OVERSHOOT);
      ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.controller.view.getInnerView(), "scaleY", new float[] { 0.2F, 1.0F });
      scaleY.setDuration(300L);
      scaleY.setInterpolator(PhotoLikeController.OVERSHOOT);
      scaleY.addListener(new ShowLikedListener(this.controller));
      // X and Y start together, so the listener on Y alone marks the start of both.
      set.play(scaleX).with(scaleY);
      set.start();
    }
    else
    {
      AnimatorSet set = new AnimatorSet();
      ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.controller.view.getInnerView(), "scaleX", new float[] { 0.2F, 1.0F });
      scaleX.setDuration(300L);
      scaleX.setInterpolator(PhotoLikeController.OVERSHOOT);
      ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.controller.view.getInnerView(), "scaleY", new float[] { 0.2F, 1.0F });
      scaleY.setDuration(300L);
      scaleY.setInterpolator(PhotoLikeController.OVERSHOOT);
      scaleY.addListener(new ShowUnlikedListener(this.controller));
      set.play(scaleX).with(scaleY);
      set.start();
    }
    // Count is refreshed on every completion, whether liked or unliked.
    this.controller.view.setLikeCount(this.photo.getLike_cnt());
    // Posted after isPending is cleared, so subscribers receive the settled photo.
    BusProvider.getBus().post(this.photo);
  }
}
