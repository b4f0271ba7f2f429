/*
 * Runnable that turns off the refreshing state. It does so only when the layout exists and
 * fragment.i() returns true.
 */
package com.velvozo.app.fragments;

final class LikersStopRefreshTask implements Runnable {

    final LikersListFragment fragment;

    LikersStopRefreshTask(LikersListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.mSwipeRefreshLayout != null && fragment.i())
            fragment.mSwipeRefreshLayout.setRefreshing(false);
    }
}
