/*
 * Runnable that sets the fragment's swipe refresh layout to the refreshing state when it runs.
 */
package com.velvozo.app.fragments;

final class LikersStartRefreshTask implements Runnable {

    final LikersListFragment fragment;
    LikersStartRefreshTask(LikersListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.mSwipeRefreshLayout.setRefreshing(true);
    }
}
