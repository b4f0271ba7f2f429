package com.velvozo.app.fragments;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.velvozo.util.UiUtils;

/**
 * Sends a submitted query to both search tabs that already exist.
 */
final class SearchQueryListener implements com.velvozo.widget.searchview.SearchQueryListener {

	/**
	 * The {@link SearchFragment} owner of this instance.
	 */
	final SearchFragment fragment;

	/**
	 * Instantiate a new SearchQueryListener
	 *
	 * @param fragment The {@link SearchFragment} owner of this instance.
	 */
	SearchQueryListener(SearchFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Null or empty queries are ignored. Tabs not yet created are found as null and skipped. The
	 * casts rely on SearchPagerAdapter's order. Always returns true.
	 */
	@Override public final boolean onQuerySubmit(String query) {
		// Forward the query to both tabs.
		if (!TextUtils.isEmpty(query)) {
			// Perform the action on the ImageSearchFragment:
			Fragment mTabFragment = fragment.h().a(UiUtils.switcherTag(fragment.viewPager.getId(), 0));
			if (mTabFragment != null) {
				((ImageSearchFragment) mTabFragment).setQuery(query);
			}
			// Perform the action on the ProfileSearchFragment:
			mTabFragment = fragment.h().a(UiUtils.switcherTag(fragment.viewPager.getId(), 1));
			if (mTabFragment != null) {
				((ProfileSearchFragment) mTabFragment).setQuery(query);
			}
		}
		return true;
	}
}
