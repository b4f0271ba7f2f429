package com.velvozo.app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced click on this view toggles the fragment's checkbox.
 */
final class PhotoSendToggleClickListener extends DebouncingOnClickListener {
	final PhotoSendFragment$$ViewBinder binder;
	final PhotoSendFragment fragment;

	/**
	 * Instantiate a new PhotoSendToggleClickListener.
	 * @param binder The view binder that created this instance.
	 * @param fragment The {@link PhotoSendFragment} owner of this instance.
	 */
	PhotoSendToggleClickListener(PhotoSendFragment$$ViewBinder binder, PhotoSendFragment fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	/**
	 * The clicked view is ignored; each accepted click calls toggleCheckbox.
	 */
	@Override public final void doClick(View view) {
		fragment.toggleCheckbox();
	}
}
