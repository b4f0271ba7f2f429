package com.velvozo.app.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.velvozo.R;
import com.velvozo.controller.NewProfilePostsGridAdapter;
import com.velvozo.model.RequestType;
import com.velvozo.model.User;
import com.velvozo.util.BusProvider;
import com.velvozo.widget.MultiStateView;

/**
 * The ProfilePhotosFragment is a subclass of {@link NewVelvozoListFragment} that displays a collection of "Profile photos" in the Profile.
 */
public final class ProfilePhotosFragment extends NewVelvozoListFragment {

	private String username;

	/**
	 * scrollHelper is set as a plain field rather than put in the bundle, so only this instance
	 * carries it.
	 */
	public static ProfilePhotosFragment newInstance(String author_name_text, String screen_title_text, ObservableRecyclerCallback scrollListener) {
		Bundle bundle = new Bundle();
		bundle.putString("velvozo.intent.EXTRA_USERNAME", author_name_text);
		bundle.putString("velvozo.intent.EXTRA_SREEN_TITLE", screen_title_text);
		ProfilePhotosFragment fragment = new ProfilePhotosFragment();
		fragment.f(bundle);
		fragment.scrollHelper = scrollListener;
		return fragment;
	}

	/**
	 * Hides the error icon in state view 1, leaving the rest of that view as the superclass set it
	 * up.
	 */
	@Override public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Hide the error icon.
		final ImageView errorIcon = ButterKnife.findById(stateView.getViewForState(MultiStateView.STATE_ERROR), R.id.error_backend_icon);
		// The lookup may return null when that state view has no such icon, so the null check is
		// needed.
		if (errorIcon != null) errorIcon.setVisibility(View.GONE);
	}

	@Override public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The current user's username and name are the defaults.
		username = User.getCurrentUser().getUserName();

		title = User.getCurrentUser().getName();

		// If reading from r throws, the defaults set above are kept. If only the second read
		// throws, username is replaced and title keeps its default.
		try {
			username = r.getString("velvozo.intent.EXTRA_USERNAME");
			title = r.getString("velvozo.intent.EXTRA_SREEN_TITLE");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This page has no title resource.
	 */
	@Override public final int getTitleResId() {
		// -1 means no resource; the title is the name set in onCreate instead.
		return -1;
	}

	/**
	 * The layout manager used by this page's list.
	 */
	@Override public final android.support.v7.widget.ee createLayoutManager() {
		return new android.support.v7.widget.cj();
	}

	@Override public final void onPageLoaded() {
		super.onPageLoaded();
		// Post the controller's items on the bus.
		BusProvider.getBus().c(controller.getItems());
	}

	/**
	 * Set this page's {@link NewProfilePostsGridAdapter} to fill the page with profile photos.
	 */
	@Override public final void setupController() {
		// Uses the username onCreate left in place, so it must run after onCreate.
		controller = new NewProfilePostsGridAdapter(activity, RequestType.PROFILE_PHOTOS, username, this);
	}
}
