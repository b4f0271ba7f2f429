/*
 * Retry takes the same path as a pull-to-refresh, calling onRefreshStarted with the activity's
 * list view.
 */
package com.velvozo.app;

import com.velvozo.adapter.listener.RetryAction;

/**
 * The album list's retry binds a fresh adapter, as a pull-to-refresh does.
 */
final class AlbumRetryCallback implements RetryAction {

    final AlbumEditActivity activity;

    AlbumRetryCallback(AlbumEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.onRefreshStarted(activity.getListView());
    }
}
