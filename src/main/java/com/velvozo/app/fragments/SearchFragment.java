/*
 * Hosts a two-tab search screen: SearchPagerAdapter gives the pager a photos tab and a users tab,
 * SearchQueryListener passes submitted queries from the activity's search view to both tabs, and
 * each tab reports its result count back through onCountChanged. onViewCreated must run before
 * onCountChanged, because it assigns tabLayout and installs the custom tab views whose subtitle
 * shows the count.
 */
package com.velvozo.app.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvozo.R;
import com.velvozo.app.BaseToolbarActivity;

import me.grantland.widget.AutofitHelper;

/**
 * The SearchFragment shows the search results in a photos tab and a users tab.
 */
public final class SearchFragment extends AppFragment implements PageCountListener{

	/**
	 * SearchQueryListener reads this pager's id to build the tags it uses to find the tab
	 * fragments.
	 */
	ViewPager viewPager;
	TabLayout tabLayout;

	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.new_fragment_search, container, false);
		return layout;
	}

	private View createTabView(int titleRes) {
		View view = LayoutInflater.from(f()).inflate(R.layout.view_custom_tab, null);
		TextView tv = (TextView) view.findViewById(R.id.tab_title);
		AutofitHelper.create(tv);
		tv.setText(titleRes);

		return view;
	}

	/**
	 * tabIndex must match a tab given a custom view in onViewCreated. For example, a count of 3
	 * shows "+3", while 0 or any negative count hides the subtitle.
	 */
	@Override public final void onCountChanged(int tabIndex, int count) {
		View count_text_view = tabLayout.a(tabIndex).e.findViewById(R.id.tab_subtitle);
		if (count > 0) {
			((TextView) count_text_view).setText("+" + count);
			count_text_view.setVisibility(View.VISIBLE);
		} else {
			count_text_view.setVisibility(View.GONE);
		}

	}

	/**
	 * The object returned by f() must be a BaseToolbarActivity, or the casts below throw.
	 */
	@Override public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewPager = (ViewPager) view.findViewById(R.id.viewpager);
		
		tabLayout = (TabLayout) view.findViewById(R.id.fragment_search_tabview);

		// Set up the SearchView:
		((BaseToolbarActivity) f()).searchView.showSearch(true);
		((BaseToolbarActivity) f()).searchView.setOnQueryTextListener(new SearchQueryListener(this));
		
		// A query passed in the arguments fills the search view and seeds both tabs; otherwise the
		// tabs get a null query.
		if (r != null && r.getString("velvozo.intent.EXTRA_SEARCH_QUERY") != null) {
			((BaseToolbarActivity) f()).searchView.setQuery(r.getString("velvozo.intent.EXTRA_SEARCH_QUERY"));
			viewPager.setAdapter(new SearchPagerAdapter(this, h(), r.getString("velvozo.intent.EXTRA_SEARCH_QUERY")));
		} else {
			viewPager.setAdapter(new SearchPagerAdapter(this, h(), null));
		}

		// Give the tab layout the view pager
		tabLayout.setupWithViewPager(viewPager);

		if (tabLayout != null) {
			// Index 0 is photos and index 1 is users, the same order as SearchPagerAdapter's
			// positions.
			tabLayout.a(0).a(createTabView(R.string.photos));
			tabLayout.a(1).a(createTabView(R.string.users));
		}
	}

	@Override public final void p() {
		super.p();
	}
}
