package com.velvozo.app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * An implementation of {@link DebouncingOnClickListener} that listens for the user to Click on the "Next" button.
 */
final class PhotoCaptureNextClickListener extends DebouncingOnClickListener {
	/**
	 * Both fields are set once in the constructor and never reassigned.
	 */
	final PhotoCaptureFragment$$ViewBinder binder;
	final PhotoCaptureFragment fragment;

	/**
	 * Instantiate a new PhotoCaptureNextClickListener.
	 * @param binder The view binder that created this instance.
	 * @param fragment The {@link PhotoCaptureFragment} owner of this instance.
	 */
	PhotoCaptureNextClickListener(PhotoCaptureFragment$$ViewBinder binder, PhotoCaptureFragment fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	/**
	 * The clicked view is ignored; every click that gets through the debounce calls
	 * onNextBtnClicked.
	 */
	@Override public final void doClick(View view) {
		fragment.onNextBtnClicked();
	}
}
