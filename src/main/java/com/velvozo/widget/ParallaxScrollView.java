package com.velvozo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.velvozo.Styleable;

import java.util.ArrayList;

/**
 * Moves the first parallaxChildCount children of its single inner ViewGroup at a slower pace than
 * the scroll, and can also fade them.
 */
public class ParallaxScrollView extends ScrollView {

	// The amount of children that should be translated
	private int parallaxChildCount = 1;

	// The amount of scroll speed multiplier for the parallax children 
	private float childSpeedMultiplier = 1.9f;

	// The initial scaling of the scroll speed (before multiplication) 
	private float initialSpeed = 1.9f;
	
	// The amount that the alpha should decrease relative to scroll position  
	private float alphaScale = -1.0f;

	private ArrayList<ViewTransformer> parallaxChildren = new ArrayList<ViewTransformer>();
	
	private OnLastCommentSeenListener lastCommentListener;
	
	public ParallaxScrollView(Context context) {
		super(context);
	}
	
	public ParallaxScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public ParallaxScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	public void setOnLastCommentSeenListener(OnLastCommentSeenListener listener) {
		this.lastCommentListener = listener;
	}

	/**
	 * Reads the attribute set on the parallax scroll view.
	 * 
	 * @param context  the context
	 * @param attrs   the attribute set
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		// Index 0 is the initial speed, 1 the alpha scale, 2 the child multiplier and 3 the child
		// count. The defaults match the field initialisers.
		TypedArray a = context.obtainStyledAttributes(attrs, Styleable.ParallaxScroll);
		initialSpeed = a.getFloat(0, 1.9f);
		alphaScale = a.getFloat(1, -1.0f);
		childSpeedMultiplier = a.getFloat(2, 1.9f);
		parallaxChildCount = a.getInt(3, 1);
		a.recycle();
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
			ViewGroup scroll = (ViewGroup) getChildAt(0);
			// The count is capped at the children that actually exist, so a larger attribute value
			// does no harm. Children added after inflation are never tracked.
			for (int i=0, e=Math.min(parallaxChildCount, scroll.getChildCount()); i<e; i++) {
				ParallaxViewTransformer viewTransformer = new ParallaxViewTransformer(this, scroll.getChildAt(i));
				parallaxChildren.add(viewTransformer);
			}
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		final int scrollY = t;
		float speed = initialSpeed;
		float currentAlpha = alphaScale;
		getChildAt(getChildCount()-1).getBottom();
		getHeight();
		getScrollY();

		for (ViewTransformer child : parallaxChildren) {
			// Each later child moves more slowly. With the defaults the divisors are 1.9 and then
			// 3.61, so at scrollY 190 the first child moves 100 and the second about 52.6.
			child.translateTo(scrollY / speed);
			speed *= childSpeedMultiplier;
			// An alphaScale of -1 turns fading off. Otherwise, with scale 2 at scrollY 100, alpha
			// is 100/(100*2) = 0.5. A scrollY of 0 or less gives full opacity and avoids dividing
			// by zero.
			if (currentAlpha != -1) {
				float toAlpha = scrollY <= 0 ? 1.0f : 100.0f / (scrollY * currentAlpha);
				child.fadeTo(toAlpha);
				currentAlpha /= alphaScale;
			}
			child.commitAnimations();
		}
	}
	
}
