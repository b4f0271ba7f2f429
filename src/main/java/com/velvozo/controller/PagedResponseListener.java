package com.velvozo.controller;

import com.android.volley.Response;
import com.velvozo.model.NewVelvozoAPIModel;

/**
 * Hands a parsed page to the adapter with isError false.
 */
final class PagedResponseListener implements Response.Listener {

    final PagedListAdapter adapter;

    PagedResponseListener(final PagedListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onResponse(final Object o) {
        final NewVelvozoAPIModel model = (NewVelvozoAPIModel) o;
        adapter.handleResponse(model, false);
    }
}
