/*
 * String request that adds the same User-agent header as BaseRequest and uses its own 15000 ms
 * retry policy. It extends StringRequest rather than BaseRequest, so header and policy are defined
 * here again. After the response or the error is delivered, the optional completion callback runs.
 */
package com.velvozo.api.request;

import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velvozo.cache.network.CompletionCallback;

import java.util.HashMap;
import java.util.Map;

public final class TextRequest extends StringRequest {
    public TextRequest(String url,
                       Response.Listener<String> listener,
                       Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
        // With no callback, finishCallback does nothing.
        this.callback = null;
    }

    /**
     * callback is assigned after super returns.
     */
    public TextRequest(String url,
                       Response.Listener<String> listener,
                       Response.ErrorListener errorListener, CompletionCallback callback) {
        super(url, listener, errorListener);
        this.callback = callback;
    }

    private final CompletionCallback callback;

    @Override public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The same value as BaseRequest builds, so both request families identify the app alike.
        headers.put("User-agent", "Velvozo|Android|9411011|2.0.1|0|" + Build.VERSION.SDK_INT);
        return headers;
    }

    @Override
    public final void deliverError(VolleyError error) {
        // The error listener runs before the callback.
        super.deliverError(error);
        finishCallback();

    }

    @Override
    protected final void deliverResponse(String response) {
        // StringRequest's version passes the text to the listener; the callback fires afterwards.
        super.deliverResponse(response);
        finishCallback();
    }

    private void finishCallback() {
        if (callback != null) callback.onRequestFinished();
    }

    private final RetryPolicy retryPolicy = new DefaultRetryPolicy(15000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

    /**
     * This request's own policy with a 15000 ms timeout, kept across its retries, rather than
     * BaseRequest.retryPolicy.
     */
    @Override public final RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }
}
