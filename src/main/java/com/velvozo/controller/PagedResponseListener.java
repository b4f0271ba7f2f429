/*
 * Forwards each successful page response to the adapter's handleResponse, flagged as not an error.
 */
package com.velvozo.controller;

import com.android.volley.Response;

final class PagedResponseListener implements Response.Listener {

    final PagedListAdapter adapter;

    PagedResponseListener(final PagedListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onResponse(final Object o) {
        adapter.handleResponse(o, false);
    }
}
