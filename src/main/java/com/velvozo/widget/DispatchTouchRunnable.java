/*
 * Holds a motion event and a view group so the event can be dispatched to that group later, when
 * this runnable is run.
 */
package com.velvozo.widget;

import android.view.MotionEvent;
import android.view.ViewGroup;

final class DispatchTouchRunnable implements Runnable {

	final ObservableRecyclerView view;
	final ViewGroup group;
	final MotionEvent event;

	DispatchTouchRunnable(ObservableRecyclerView view, ViewGroup group, MotionEvent event) {
		this.view = view;
		this.group = group;
		this.event = event;
	}

	@Override
	public final void run() {
		group.dispatchTouchEvent(event);
	}
	
}
