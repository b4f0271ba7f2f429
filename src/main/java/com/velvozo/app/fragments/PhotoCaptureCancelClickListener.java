package com.velvozo.app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * An implementation of {@link DebouncingOnClickListener} that listens for the user to Click on the "Cancel" button.
 */
final class PhotoCaptureCancelClickListener extends DebouncingOnClickListener {
	/**
	 * Both fields are set once in the constructor and never reassigned.
	 */
	final PhotoCaptureFragment$$ViewBinder binder;
	final PhotoCaptureFragment fragment;

	/**
	 * Instantiate a new PhotoCaptureCancelClickListener.
	 * @param binder The view binder that created this instance.
	 * @param fragment The {@link PhotoCaptureFragment} owner of this instance.
	 */
	PhotoCaptureCancelClickListener(PhotoCaptureFragment$$ViewBinder binder, PhotoCaptureFragment fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	/**
	 * The clicked view is ignored; every click that gets through the debounce calls
	 * onCancelBtnClicked.
	 */
	@Override public final void doClick(View view) {
		fragment.onCancelBtnClicked();
	}
}
