/*
 * Translation fallback for ParallaxScrollView children when view properties are unavailable.
 */
package com.velvozo.widget;

import android.view.View;

public final class ParallaxViewTransformer extends ViewTransformer {

	final ParallaxScrollView parallax;

	public ParallaxViewTransformer(ParallaxScrollView parallax, View view) {
		super(view);
		this.parallax = parallax;
	}

	@Override
	protected final void applyTranslation(View v, float y) {
		// Pre-honeycomb we need to use offsetTopAndBottom()
		int toTranslate = (int) y;
		// The offset is relative, so only the change since the last call is applied: moving from
		// 10 to 25 shifts by 15.
		v.offsetTopAndBottom(toTranslate - lastTranslation);
		lastTranslation = toTranslate;
	}
}
