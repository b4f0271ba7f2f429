/*
 * Load-more hook for the list fragment that hands each trigger to the static
 * NewVelvozoListFragment.refresh helper instead of calling the controller directly.
 */
package com.velvozo.app.fragments;

import com.velvozo.widget.OnLoadMoreListener;

final class NewVelvozoListLoadMoreListener implements OnLoadMoreListener {
    final NewVelvozoListFragment fragment;

    NewVelvozoListLoadMoreListener(NewVelvozoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        // Every load-more trigger goes through refresh.
        NewVelvozoListFragment.refresh(fragment);
    }
}
