/*
 * An ImageButton that is the StatefulView its own PhotoLikeController works on; it shows like
 * state by swapping heart drawables and a loading animation drawable, and it serves as its own
 * inner view.
 */
package com.velvozo.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.velvozo.R;

public class LikeImageButton extends ImageButton implements StatefulView {

  /**
   * Initialised after the ImageButton constructor returns, so in every constructor the controller
   * receives a fully constructed button.
   */
  public final PhotoLikeController likeController = new PhotoLikeController(this);

  public LikeImageButton(Context context) {
    super(context);
  }

  public LikeImageButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LikeImageButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override public final Drawable getLoadingDrawable() {
    // Returns the drawable just set, read back through getDrawable, so the caller gets the same
    // instance the button displays.
    setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_download_animation));
    return getDrawable();
  }

  /**
   * The count is ignored. The look changes only through showLiked and showUnliked.
   */
  @Override public final void setLikeCount(int likeCount) {
  }

  @Override public View getInnerView() {
    return this;
  }

  /**
   * showLiked sets the red heart, and showUnliked sets the grey one.
   */
  @Override public final void showLiked() {
    setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_red_24dp));
  }

  @Override public final void showUnliked() {
    setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_grey600_24dp));
  }
}
