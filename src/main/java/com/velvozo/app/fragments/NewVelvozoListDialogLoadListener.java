/*
 * Load-more hook for the dialog-hosted list that asks the fragment's controller to load its next
 * page each time it fires.
 */
package com.velvozo.app.fragments;

import com.velvozo.widget.OnLoadMoreListener;

final class NewVelvozoListDialogLoadListener implements OnLoadMoreListener {
    final NewVelvozoListDialogFragment fragment;

    NewVelvozoListDialogLoadListener(NewVelvozoListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        fragment.controller.loadPage();
    }
}
