/*
 * Runnable that calls onScrollChanged with all zeros on the details adapter's RecyclerView,
 * without any real scroll.
 */
package com.velvozo.controller;

final class ScrollKicker implements Runnable {
    final PhotoDetailsAdapter adapter;

    ScrollKicker(PhotoDetailsAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
public final void run() {
        adapter.recyclerView.onScrollChanged(0, 0, 0, 0);
    }
}
