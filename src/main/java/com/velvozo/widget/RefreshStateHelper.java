/*
 * Use it in this order: construct it (pull disabled), call setHasContent when data arrives, then
 * call updateState after each load to stop the spinner and enable the pull only when there is
 * content.
 */
package com.velvozo.widget;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

/**
 * Pull-to-refresh over a SwipeRefreshLayout. A pull reports onRefreshStarted with the pulled
 * content; the pull is offered once the screen has content and ends when the load reports back.
 */
public class RefreshStateHelper {

    /** The screen that reloads on a pull. */
    public interface RefreshListener {
        void onRefreshStarted(View view);
    }

    private final SwipeRefreshLayout layout;
    private boolean hasContent;

    public RefreshStateHelper(SwipeRefreshLayout layout, final View content, final RefreshListener listener) {
        this.layout = layout;
        // Fires on the user's pull; setRefreshing(true) called from code does not fire it.
        layout.setOnRefreshListener(() -> listener.onRefreshStarted(content));
        // Stays disabled until updateState runs with hasContent true, so an empty screen cannot be
        // pulled.
        layout.setEnabled(false);
    }

    public void setHasContent(boolean hasContent) {
        this.hasContent = hasContent;
    }

    public void updateState() {
        // The spinner stops first, so a reload that leaves hasContent false still ends its spinner
        // before the pull is disabled.
        finishRefresh();
        setRefreshEnabled(hasContent);
    }

    public void finishRefresh() {
        layout.setRefreshing(false);
    }

    public void setRefreshEnabled(boolean enabled) {
        layout.setEnabled(enabled);
    }
}
