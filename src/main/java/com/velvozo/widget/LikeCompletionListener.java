/*
 * Ends one like or unlike round trip for PhotoLikeController. On completion it clears the photo's
 * pending flag and cancels the controller's running animator, if there is one. It then springs the
 * like view's inner view back from a fifth of its size, with the look chosen from the photo's like
 * status. Last, it shows the count and posts the photo to the bus. It reads controller.animator,
 * controller.view and the shared OVERSHOOT interpolator, so the controller's view must be set
 * before the request completes.
 */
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
  /**
   * The controller is shared, not copied: animator and view are read when the request finishes, so
   * they are whatever the controller holds at that moment.
   */
  final PhotoLikeController controller;
  final Photo photo;

  LikeCompletionListener(PhotoLikeController paramPhotoLikeController, Photo paramPhoto)
  {
    this.controller = paramPhotoLikeController;
    this.photo = paramPhoto;
  }

  @Override
  public final void onRequestFinished()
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
      AnimatorSet localAnimatorSet2 = new AnimatorSet();
      // getLikeStatus is read when the request finishes, not when the tap happened, so the look
      // follows the photo's state at completion.
      ObjectAnimator localObjectAnimator4 = ObjectAnimator.ofFloat(this.controller.view.getInnerView(), "scaleX", new float[] { 0.2F, 1.0F });
      localObjectAnimator4.setDuration(300L);
      localObjectAnimator4.setInterpolator(PhotoLikeController.OVERSHOOT);
      ObjectAnimator localObjectAnimator5 = ObjectAnimator.ofFloat(this.controller.view.getInnerView(), "scaleY", new float[] { 0.2F, 1.0F });
      localObjectAnimator5.setDuration(300L);
      localObjectAnimator5.setInterpolator(PhotoLikeController.OVERSHOOT);
      localObjectAnimator5.addListener(new ShowLikedListener(this.controller));
      // X and Y start together, so the listener on Y alone marks the start of both.
      localAnimatorSet2.play(localObjectAnimator4).with(localObjectAnimator5);
      localAnimatorSet2.start();
    }
    else
    {
      AnimatorSet localAnimatorSet1 = new AnimatorSet();
      ObjectAnimator localObjectAnimator1 = ObjectAnimator.ofFloat(this.controller.view.getInnerView(), "scaleX", new float[] { 0.2F, 1.0F });
      localObjectAnimator1.setDuration(300L);
      localObjectAnimator1.setInterpolator(PhotoLikeController.OVERSHOOT);
      ObjectAnimator localObjectAnimator2 = ObjectAnimator.ofFloat(this.controller.view.getInnerView(), "scaleY", new float[] { 0.2F, 1.0F });
      localObjectAnimator2.setDuration(300L);
      localObjectAnimator2.setInterpolator(PhotoLikeController.OVERSHOOT);
      localObjectAnimator2.addListener(new ShowUnlikedListener(this.controller));
      localAnimatorSet1.play(localObjectAnimator1).with(localObjectAnimator2);
      localAnimatorSet1.start();
    }
    // Count is refreshed on every completion, whether liked or unliked.
    this.controller.view.setLikeCount(this.photo.getLike_cnt());
    // Posted after isPending is cleared, so subscribers receive the settled photo.
    BusProvider.getBus().post(this.photo);
  }
}
