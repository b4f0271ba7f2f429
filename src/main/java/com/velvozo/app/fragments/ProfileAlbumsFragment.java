package com.velvozo.app.fragments;

import android.os.Bundle;

import com.velvozo.R;
import com.velvozo.controller.AlbumListAdapter;
import com.velvozo.model.RequestType;
import com.velvozo.model.User;

/**
 * The ProfileAlbumsFragment is a subclass of {@link NewVelvozoListFragment} that displays a collection of "Profile Albums" in the Single Profile.
 */
public final class ProfileAlbumsFragment extends NewVelvozoListFragment {

	private String username;

	/**
	 * ownername is stored under the same key that onCreate reads.
	 */
	public static ProfileAlbumsFragment newInstance(String ownername) {
		Bundle bundle = new Bundle();
		bundle.putString("velvozo.intent.EXTRA_USERNAME", ownername);
		ProfileAlbumsFragment fragment = new ProfileAlbumsFragment();
		fragment.f(bundle);
		return fragment;
	}

	@Override public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Defaults to the current user's username.
		username = User.getCurrentUser().getUserName();

		// If reading from r throws, the current user's username is kept.
		try {
			username = r.getString("velvozo.intent.EXTRA_USERNAME");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Get the title of this page.
	 *
	 * @return {@link R.string#albums}
	 */
	@Override public final int getTitleResId() {
		return R.string.albums;
	}

	/**
	 * Set this page's {@link AlbumListAdapter} to fill the page with profile albums.
	 */
	@Override public final void setupController() {
		// Takes the username resolved in onCreate, so it must run after onCreate.
		controller = new AlbumListAdapter(activity, RequestType.PROFILE_ALBUMS, username, this, mRecyclerView);
	}
}
