package com.velvozo.app.fragments;

import android.os.Bundle;

import com.velvozo.controller.PagedListAdapter;
import com.velvozo.controller.ProfileListAdapter;
import com.velvozo.model.RequestType;

public final class ProfileSearchFragment extends SearchListFragment {

	@Override public final RequestType getRequestType() {
		return RequestType.PROFILE_SEARCH;
	}

	@Override public final PagedListAdapter createAdapter() {
		// query is the value passed to newInstance.
		return new ProfileListAdapter(activity, getRequestType(), query, this);
	}

	/**
	 * Instantiates a new profile search fragment.
	 *
	 * @param pageCounter the listener notified of the page's result count
	 * @param query in here will be the search query
	 * @return the new fragment
	 */
	public static ProfileSearchFragment newInstance(PageCountListener pageCounter, String query) {
		// The query is stored under "extra_start_query"; it may be null.
		Bundle args = new Bundle();
		args.putString("extra_start_query", query);
		ProfileSearchFragment fragment = new ProfileSearchFragment();
		// pageListener is a plain field, not in the bundle, so only this instance holds it.
		fragment.pageListener = pageCounter;
		fragment.f(args);
		return fragment;
	}
}
