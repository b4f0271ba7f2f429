/*
 * Drives the like control of a StatefulView. The toggle marks the photo pending, posts it on the
 * bus, starts a looping fill animation on the view's loading drawable and sends a request to the
 * photo's like link. The response listener updates the photo. The animator field keeps the single
 * running loop so each new start can cancel the old one.
 */
package com.velvozo.widget;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.animation.OvershootInterpolator;

import com.velvozo.model.Photo;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.api.request.JsonObjectRequest;
import com.velvozo.util.BusProvider;

public final class PhotoLikeController
{
  static final OvershootInterpolator OVERSHOOT = new OvershootInterpolator(4.0F);
  /**
   * These are the JSON keys that LikeResponseListener looks for in the reply.
   */
  public static String UNLIKE_ACTION = "photolikeunset";
  public static String LIKE_ACTION = "photolikeset";
  /**
   * Only one loop runs at a time. Each start cancels the previous animator before replacing it.
   */
  ValueAnimator animator;
  final StatefulView view;

  public PhotoLikeController(StatefulView paramStatefulView)
  {
    this.view = paramStatefulView;
  }

  /**
   * Animating takes precedence over the liked or unliked look. The count is set in every case.
   */
  public final void updateLikeState(int likeCount, boolean liked, boolean pending)
  {
    if (pending)
      startLikeAnimation();
    else if (liked)
      this.view.showLiked();
    else
      this.view.showUnliked();
    this.view.setLikeCount(likeCount);
  }

  public final void toggleLike(Photo paramPhoto)
  {
    // isPending blocks a second toggle until LikeCompletionListener clears it.
    if (!paramPhoto.isPending)
    {
      paramPhoto.isPending = true;
      // The photo is posted already marked pending, before the request is queued.
      BusProvider.getBus().post(paramPhoto);
      startLikeAnimation();
      // Response, error and completion listeners each receive this controller. The response and
      // completion listeners also receive the photo.
      JsonObjectRequest localJsonObjectRequest = new JsonObjectRequest(0, paramPhoto.getLikeLink(), null, new LikeResponseListener(this, paramPhoto), new LikeErrorListener(this), new LikeCompletionListener(this, paramPhoto));
      RequestManager.getInstance().addRequest(localJsonObjectRequest);
    }
  }

  // Loops the clip level animation until the request completes.
  private void startLikeAnimation()
  {
    Drawable localDrawable = this.view.getLoadingDrawable();
    if (this.animator != null)
      this.animator.cancel();
    // The values 0 to 10000 cover the full ClipDrawable level range. With a 500 ms duration, each
    // fill takes half a second.
    this.animator = ValueAnimator.ofInt(new int[] { 0, 10000 });
    this.animator.addUpdateListener(new LevelAnimatorUpdateListener(this, localDrawable));
    this.animator.setRepeatCount(ValueAnimator.INFINITE);
    this.animator.setDuration(500L);
    this.animator.start();
  }
}
