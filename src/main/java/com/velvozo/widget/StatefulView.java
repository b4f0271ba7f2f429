package com.velvozo.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A view whose look is driven by an int state, and which can be shown or hidden.
 */
public interface StatefulView {

	public void setState(int state);

	public void hide();
	public void show();

	public Drawable getDrawable2();
	public View getInnerView();
}
