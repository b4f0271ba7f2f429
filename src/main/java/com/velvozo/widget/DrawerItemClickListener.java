/*
 * Passes two values read from each clicked drawer item to the manager's ResultListener through
 * deliver, and returns true.
 */
package com.velvozo.widget;

import android.view.View;

final class DrawerItemClickListener implements com.mikepenz.materialdrawer.p {

	final NavigationDrawerManager owner;

	DrawerItemClickListener(NavigationDrawerManager owner) {
		this.owner = owner;
	}

	@Override
	public final boolean a(View view, com.mikepenz.materialdrawer.d.a.a_2 drawerItem) {
		owner.controller.deliver(drawerItem.a(), drawerItem.b());
		return true;
	}
}
