/*
 * When the drawer header it is registered with invokes it, opens NewProfileActivity for the
 * current user's user name and name, and returns false.
 */
package com.velvozo.widget;

import com.velvozo.app.NewProfileActivity;
import com.velvozo.model.User;

final class ProfileItemClickListener implements com.mikepenz.materialdrawer.c_2 {
	final NavigationDrawerManager owner;

	ProfileItemClickListener(NavigationDrawerManager owner) {
		this.owner = owner;
	}

	@Override
	public final boolean a() {
		NewProfileActivity.startProfileView(owner.activity, User.getCurrentUser().getUserName(), User.getCurrentUser().getName());
		return false;
	}
}
