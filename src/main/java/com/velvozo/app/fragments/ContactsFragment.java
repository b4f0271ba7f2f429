/*
 * A NewVelvozoListFragment whose title and list source both depend on whether setSearchQuery has
 * stored a query. Null loads PROFILE_MOBILE_REL with no argument; any other value, even "", loads
 * PROFILE_SEARCH with that query. A query set after setupController has run changes the title but
 * not the controller already built.
 */
package com.velvozo.app.fragments;

import com.velvozo.R;
import com.velvozo.controller.ProfileListAdapter;
import com.velvozo.model.RequestType;

/**
 * The invite screen's list: the signed-in user's contacts on the service, or, once a search query
 * is set, the users whose name matches it.
 */
public final class ContactsFragment extends NewVelvozoListFragment {

    private String searchQuery;

    public void setSearchQuery(String query) {
        searchQuery = query;
    }

    @Override
    public int getTitleResId() {
        return searchQuery == null ? R.string.my_contacts_in_velvozo : R.string.search;
    }

    @Override
    public void setupController() {
        controller = searchQuery == null
                ? new ProfileListAdapter(activity, RequestType.PROFILE_MOBILE_REL, null, this)
                : new ProfileListAdapter(activity, RequestType.PROFILE_SEARCH, searchQuery, this);
    }
}
