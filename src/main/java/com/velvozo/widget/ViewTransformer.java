/*
 * Moves and fades one weakly held view. On Honeycomb and later it sets translationY and alpha
 * directly. Earlier versions hand translation to the subclass's applyTranslation and queue fades
 * as alpha animations until commitAnimations applies them. Each call returns quietly once the view
 * is gone.
 */
package com.velvozo.widget;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class ViewTransformer {
	
	public static boolean supportsViewProperties = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB;
	
	protected int lastTranslation = 0;
	
	protected List<Animation> animations = new ArrayList<Animation>();
	
	/**
	 * Weak, so this transformer does not keep the view alive.
	 */
	protected WeakReference<View> viewRef;
	
	public ViewTransformer(View view) {
		this.viewRef = new WeakReference<View>(view);
	}
	
	@SuppressLint("NewApi")
	public final void translateTo(float y) {
		View view = viewRef.get();
		if (view == null)
			return;
		
		if (supportsViewProperties) {
			view.setTranslationY(y);
		} else {
			applyTranslation(view, y);
		}
	}
	
	protected abstract void applyTranslation(View v, float y);
	
	public final void fadeTo(float alpha) {
		View view = viewRef.get();
		if (view == null)
			return;

		if (supportsViewProperties) {
			view.setAlpha(alpha);
		} else {
			// Start and end alpha are equal, so the animation simply holds that opacity.
			addAnimation(new AlphaAnimation(alpha, alpha));
		}
	}
	
	private synchronized void addAnimation(Animation anim) {
		animations.add(anim);
	}

	protected final synchronized void commitAnimations() {
		View view = viewRef.get();
		if (view == null)
			return;
		
		AnimationSet set = new AnimationSet(true);
		for (Animation a : animations) {
			if (a != null) {
				set.addAnimation(a);
			}
		}
		// With zero duration and fill-after, the queued alphas take effect at once and stay.
		// Clearing the queue afterwards means each commit applies only the fades added since the
		// previous one.
		set.setDuration(0);
		set.setFillAfter(true);
		view.setAnimation(set);
		set.start();
		animations.clear();
	}
}
