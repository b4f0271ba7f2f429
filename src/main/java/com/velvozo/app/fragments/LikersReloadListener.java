/*
 * Handles a click on the likers list's reload view by calling loadUsersList again with the current
 * paging state.
 */
package com.velvozo.app.fragments;

import android.view.View;

final class LikersReloadListener implements View.OnClickListener {

    final LikersListFragment fragment;

    LikersReloadListener(LikersListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        LikersListFragment.loadUsersList(fragment);
    }
}
