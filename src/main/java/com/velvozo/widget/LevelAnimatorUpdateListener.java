package com.velvozo.widget;

import android.animation.ValueAnimator;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

final class LevelAnimatorUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{
  final PhotoLikeController controller;
  final Drawable drawable;

  LevelAnimatorUpdateListener(PhotoLikeController paramPhotoLikeController, Drawable paramDrawable)
  {
    this.controller = paramPhotoLikeController;
    this.drawable = paramDrawable;
  }

  // Fills the top clip layer and fades it out over the second half of the cycle.
  @Override
  public final void onAnimationUpdate(ValueAnimator paramValueAnimator)
  {
    if ((this.drawable instanceof LayerDrawable))
    {
      LayerDrawable localLayerDrawable = (LayerDrawable)this.drawable;
      // Only a ClipDrawable top layer is animated. Any other drawable is left alone.
      if ((localLayerDrawable.getDrawable(-1 + localLayerDrawable.getNumberOfLayers()) instanceof ClipDrawable))
      {
        ClipDrawable localClipDrawable = (ClipDrawable)localLayerDrawable.getDrawable(-1 + localLayerDrawable.getNumberOfLayers());
        // mutate keeps level and alpha changes off other users of the same drawable state.
        localClipDrawable.mutate().setLevel(((Integer)paramValueAnimator.getAnimatedValue()).intValue());
        // remaining is the fraction left. Level 2000 gives 0.8 and alpha 255. Level 7500 gives
        // 0.25 and alpha 128.
        float remaining = (10000.0F - ((Integer)paramValueAnimator.getAnimatedValue()).intValue()) / 10000.0F;
        Drawable layer;
        int alpha;
        if (remaining > 0.5F)
        {
          layer = localClipDrawable.mutate();
          alpha = 255;
        }
        else
        {
          float fade = 2.0F * remaining;
          layer = localClipDrawable.mutate();
          // fade is 1 exactly at remaining 0.5, where 256 would exceed the 0-255 alpha range.
          if (fade == 1.0F)
            alpha = 255;
          else
            alpha = (int)(256.0F * fade);
        }
        layer.setAlpha(alpha);
      }
    }
  }
}
