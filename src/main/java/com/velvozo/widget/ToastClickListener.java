/*
 * When the drawer header calls it, shows a short Clickz toast on the manager's activity and
 * returns true.
 */
package com.velvozo.widget;

import android.widget.Toast;

import com.mikepenz.materialdrawer.e_2;

final class ToastClickListener implements e_2 {
	final NavigationDrawerManager owner;

	ToastClickListener(NavigationDrawerManager owner) {
		this.owner = owner;
	}

	@Override
	public final boolean a() {
		Toast.makeText(owner.activity, "Clickz", Toast.LENGTH_SHORT).show();
		return true;
	}
}
