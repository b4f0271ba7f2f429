/*
 * Base Volley request that adds a User-agent header and supplies a retry policy with a 15000 ms
 * timeout. Its deliverResponse does nothing and parseNetworkResponse returns null, so subclasses
 * override both to parse bodies and notify listeners.
 */
package com.velvozo.api.request;

import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import java.util.HashMap;
import java.util.Map;

public class BaseRequest<T> extends Request<T> {

    /**
     * Each request's own retry policy, kept across its retries (TextRequest keeps one too).
     */
    public DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(15000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

    public BaseRequest(int method, String url, Response.ErrorListener listener) {
        super(method, url, listener);
    }

    @Override public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // A new map is built on each call; the header's last field is the running device's SDK
        // level.
        headers.put("User-agent", "Velvozo|Android|9411011|2.0.1|0|" + Build.VERSION.SDK_INT);
        return headers;
    }

    /**
     * Intentionally empty here; subclasses that hold a listener replace it.
     */
    @Override protected void deliverResponse(T response) {
    }

    @Override protected Response<T> parseNetworkResponse(NetworkResponse response) {
        return null;
    }

    @Override public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }
}
