package com.velvozo.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A like control: it shows a like count and a liked or unliked look.
 */
public interface StatefulView {

	public void setLikeCount(int likeCount);

	public void showUnliked();
	public void showLiked();

	public Drawable getLoadingDrawable();
	public View getInnerView();
}
