/*
 * Turns a failed page request into adapter updates. Errors of type ObjectRequest carry a page
 * value, which goes to handleResponse as an error response. Other errors report a no-connection
 * failure unless the callback asks to retry.
 */
package com.velvozo.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvozo.R;
import com.velvozo.cache.network.ObjectRequest;

final class PagedErrorListener implements Response.ErrorListener {

    final PagedListAdapter adapter;

    PagedErrorListener(final PagedListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(final VolleyError errorResponse) {
        if(errorResponse instanceof ObjectRequest) {
            adapter.handleResponse(((ObjectRequest)errorResponse).value, true);
        } else if(!adapter.callback.shouldRetry(errorResponse)){
            adapter.callback.onLoadFailed(adapter.activity.getString(R.string.no_internet_connection));
        }
    }
}
