package com.velvozo.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.velvozo.R;

public class LikeImageButton extends ImageButton implements StatefulView {

  /**
   * The controller gets this view during field setup, before any constructor body runs.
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

  /**
   * Every call replaces the current image with the download animation and returns that drawable.
   */
  @Override public final Drawable getDrawable2() {
    setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_download_animation));
    return getDrawable();
  }

  /**
   * The state value is ignored. The look changes only through show and hide.
   */
  @Override public final void setState(int state) {
  }

  @Override public View getInnerView() {
    return this;
  }

  /**
   * show sets the red heart, and hide sets the grey one.
   */
  @Override public final void show() {
    setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_red_24dp));
  }

  @Override public final void hide() {
    setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_grey600_24dp));
  }
}
