/*
 * Keeps the toolbar and the search view from showing together. Opening search hides the toolbar
 * with GONE and closing it brings the toolbar back. A back press inside search goes to the
 * activity's onBackPressed.
 */
package com.velvozo.app;

import android.view.View;

import com.velvozo.widget.searchview.SearchViewListener;

final class SearchViewStateListener implements SearchViewListener {
    final BaseToolbarActivity activity;

    SearchViewStateListener(BaseToolbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSearchViewOpened() {
        activity.toolbar.setVisibility(View.GONE);
    }

    @Override
    public final void onSearchViewClosed() {
        activity.toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSearchViewBackPressed() {
        activity.onBackPressed();
    }
}
