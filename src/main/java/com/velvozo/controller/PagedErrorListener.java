package com.velvozo.controller;

import com.velvozo.R;
import com.velvozo.cache.network.ObjectRequest;

final class PagedErrorListener implements com.a.a.y {

    final PagedListAdapter adapter;

    PagedErrorListener(final PagedListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(final com.a.a.ae errorResponse) {
        // An error carrying a cached value is handled like a page. Otherwise the no-connection
        // message shows, unless the callback chooses to retry.
        if(errorResponse instanceof ObjectRequest) {
            adapter.handleResponse(((ObjectRequest)errorResponse).value, true);
        } else if(!adapter.callback.shouldRetry(errorResponse)){
            adapter.callback.onLoadFailed(adapter.activity.getString(R.string.no_internet_connection));
        }
    }
}
