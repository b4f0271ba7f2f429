package com.velvozo.app.fragments;

import android.support.v7.widget.RecyclerView;

import com.squareup.picasso.Picasso;

public final class ThumbScrollListener extends android.support.v7.widget.ei {

	/**
	 * This {@link PhotoCaptureFragment} the owner of this scroll listener.
	 */
	final PhotoCaptureFragment fragment;

	/**
	 * Create a new ThumbScrollListener.
	 *
	 * @param fragment The {@link PhotoCaptureFragment} the owner of this scroll listener.
	 */
	public ThumbScrollListener(PhotoCaptureFragment fragment) {
		this.fragment = fragment;
	}


	/**
	 * Called when the scroll state of the RecyclerView changes. Thumbnail loading is
	 * paused while dragging and resumed when idle or settling.
	 *
	 * @param recyclerView The RecyclerView whose scroll state changed.
	 * @param newState The new scroll state.
	 */
	@Override public final void a(RecyclerView recyclerView, int newState) {
		// The superclass runs first.
		super.a(recyclerView, newState);

		// 0 = idle, 2 = settling
		if (newState != RecyclerView.SCROLL_STATE_IDLE && newState != RecyclerView.SCROLL_STATE_SETTLING) {
			// Reached for every state other than 0 and 2. Both branches look up Picasso
			// again on each state change.
			Picasso.with(fragment.activity).pauseTag("THUMB_TAG");
		} else {
			// Idle and settling both resume the same tag.
			Picasso.with(fragment.activity).resumeTag("THUMB_TAG");
		}

	}

}
