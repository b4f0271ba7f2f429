/*
 * Acts as the refresh hook for the likers list. It rewinds paging to the first request URL,
 * empties the loaded items and reloads from the start.
 */
package com.velvozo.app.fragments;

final class LikersRefreshListener implements android.support.v4.widget.bp {

    final LikersListFragment fragment;

    LikersRefreshListener(LikersListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.pagingUrl = fragment.requestUrl;
        // clear the loaded items and notify their removal before reloading
        com.mikepenz.a.a.b_2 adapter = fragment.itemAdapter.m;
        // The size is read before the clear, because after clearing it would be 0.
        int previousSize = adapter.d.size();
        adapter.d.clear();
        adapter.c.e(adapter.c.a(), previousSize);
        LikersListFragment.loadUsersList(fragment);
    }
}
