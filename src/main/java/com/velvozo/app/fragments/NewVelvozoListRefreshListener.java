/*
 * Refresh hook whose a() callback calls the fragment's setupRecyclerView on every invocation.
 */
package com.velvozo.app.fragments;

final class NewVelvozoListRefreshListener implements android.support.v4.widget.bp {

    final NewVelvozoListFragment fragment;

    NewVelvozoListRefreshListener(NewVelvozoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.setupRecyclerView();
    }
}
