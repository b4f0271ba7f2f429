package com.velvozo.app.fragments;

import android.support.v4.app.Fragment;

public final class SearchPagerAdapter extends android.support.v4.app.ak {

	/**
	 * The {@link com.velvozo.app.fragments.SearchFragment} owner of this instance.
	 */
	final SearchFragment fragment;
	/**
	 * The {@link String} query used to perform the search.
	 */
	private final String query;

	public SearchPagerAdapter(SearchFragment fragment, android.support.v4.app.z fm, String query) {
		super(fm);
		this.fragment = fragment;
		this.query = query;
	}

	/**
	 * Always 2, one for each tab set up in SearchFragment.
	 */
	@Override public final int c() {
		return 2;
	}

	/**
	 * Position 0 gives image search; any other position gives profile search. The query may be
	 * null.
	 */
	@Override public final Fragment a(int position) {
		return (position == 0) ? ImageSearchFragment.newInstance(fragment, query) : ProfileSearchFragment.newInstance(fragment, query);
	}
}
