package com.velvozo.app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced click on this view calls the fragment's cancel handler.
 */
final class PhotoSendCancelClickListener extends DebouncingOnClickListener {
	final PhotoSendFragment$$ViewBinder binder;
	final PhotoSendFragment fragment;

	/**
	 * Instantiate a new PhotoSendCancelClickListener.
	 * @param binder The view binder that created this instance.
	 * @param fragment The {@link PhotoSendFragment} owner of this instance.
	 */
	PhotoSendCancelClickListener(PhotoSendFragment$$ViewBinder binder, PhotoSendFragment fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	/**
	 * The clicked view is ignored; each accepted click calls onCancelBtnClicked.
	 */
	@Override public final void doClick(View view) {
		fragment.onCancelBtnClicked();
	}
}
