/*
 * Retry takes the same path as a pull-to-refresh, calling onRefreshStarted with the activity's
 * list view.
 */
package com.velvozo.app;

import com.velvozo.adapter.listener.RetryAction;

/**
 * The comment list's retry binds a fresh adapter, as a pull-to-refresh does.
 */
final class CommentRetryCallback implements RetryAction {

    final CommentListActivity activity;

    CommentRetryCallback(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.onRefreshStarted(activity.getListView());
    }
}
