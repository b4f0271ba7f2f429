package com.velvozo.app.fragments;

import android.view.View;

final class FilterClickListener implements View.OnClickListener {
	final PhotoCaptureFragment$FiltersAdapter adapter;
	final int position;

	/**
	 * Instantiate a new FilterClickListener for the filter at the given position.
	 */
	FilterClickListener(PhotoCaptureFragment$FiltersAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override public final void onClick(View v) {
		// position is fixed at construction and must be a valid index into adapter.filters.
		adapter.listener.onBitmapReady(adapter.filters[position]);
	}
}
