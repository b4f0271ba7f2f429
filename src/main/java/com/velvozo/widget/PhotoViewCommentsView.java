/*
 * A vertical LinearLayout with a white background, set up the same way by every constructor. Its
 * onClick, from ViewCallback, replaces the clicked view's own click listener with the one stored
 * by setOnMoreCommentsClickListener, so later clicks on that view go there. Until a listener is
 * stored, onClick changes nothing.
 */
package com.velvozo.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * This class will be the parent container for comments and LoadMore button
 */
public class PhotoViewCommentsView extends LinearLayout implements ViewCallback {
	
	public LoadMoreCommentsView getLoadMoreCommentsView() {
		// Returns null when no descendant carries this tag; the cast fails if the tagged view is
		// not a LoadMoreCommentsView.
		return (LoadMoreCommentsView) findViewWithTag("more_comment_btn");
	}

	private OnClickListener onMoreCommentsClickListener;

	public PhotoViewCommentsView(Context context) {
		super(context);
		initView();
	}

	public PhotoViewCommentsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public PhotoViewCommentsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}
	
	private void initView() {
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(Color.WHITE);
	}
	
	@Override
	public final void onClick(View v) {
		// Override the OnClickListener of LoadMoreCommentBtn
		View button = v;
		if (onMoreCommentsClickListener != null)
			button.setOnClickListener(onMoreCommentsClickListener);
	}

	public void setOnMoreCommentsClickListener(OnClickListener listener) {
		this.onMoreCommentsClickListener = listener;
	}
}
