/*
 * Handles the navigation drawer's callbacks for the manager it is given. Both View callbacks
 * forward the drawer view to the manager's swipe layout when one exists. The first one also
 * retitles the toolbar, loads data while no profile is held, refreshes the header once after the
 * avatar preference flag is set, and appends an activation item at most once per instance.
 */
package com.velvozo.widget;

import android.view.View;

import com.velvozo.R;
import com.velvozo.util.Prefs;

final class DrawerCallbacks implements com.mikepenz.materialdrawer.r {

	final NavigationDrawerManager manager;
	private boolean activationItemAdded;

	DrawerCallbacks(NavigationDrawerManager manager) {
		this.manager = manager;
	}

	@Override
	public final void a(float slideOffset) {

	}

	@Override
	public final void a(View drawerView) {
		// Change the title View
		manager.toolbar.setTitle(R.string.app_name_fa);
		if (manager.swipeLayout != null)
			manager.swipeLayout.a(drawerView);
		if (manager.profile == null) {
			manager.loadData();
		}

		// The flag is cleared before the header is redrawn, so each setting of it causes one
		// refresh; a still-null profile makes updateProfileHeader do nothing.
		if (Prefs.getBoolean("EXTRA_IS_AVATAR_INVALIDATED", false)) {
			Prefs.putBoolean("EXTRA_IS_AVATAR_INVALIDATED", false);
			manager.updateProfileHeader(manager.profile);
		}
		manager.drawerResult.k();
		// The activation item is added once, while this preference is false.
		if (!activationItemAdded && !Prefs.getBoolean("pref_activate_account", false)) {
			// Set before adding, so later calls on this instance skip the block even while the
			// preference stays false.
			activationItemAdded = true;
			manager.drawerResult.a(((com.mikepenz.materialdrawer.d.w)
					new com.mikepenz.materialdrawer.d.w()
					.c(R.string.activate_account_sms)
					.a(R.string.activate_account_sms)
					.e()
					.d(-3535860)
					.a(R.string.activate_account_sms)
					).n_()
					);
		}
	}

	@Override
	public final void b(View drawerView) {
		if (manager.swipeLayout != null)
			manager.swipeLayout.b(drawerView);
	}
}
