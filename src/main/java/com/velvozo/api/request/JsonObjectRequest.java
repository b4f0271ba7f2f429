/*
 * Volley request whose body is parsed into a JSONObject, with optional form parameters and an
 * optional completion callback. The listener or error listener runs first, and then the callback.
 * FormActionRequest uses this class with a RequestFuture to make its second, blocking call.
 */
package com.velvozo.api.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.velvozo.cache.network.CompletionCallback;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectRequest extends BaseRequest<JSONObject> {
    private Response.Listener<JSONObject> mListener;

    @Override
    protected final void deliverResponse(JSONObject response) {
        // The listener runs before the callback, the reverse of FormActionRequest's order.
        mListener.onResponse(response);
        finishCallback();
    }

    private Map<String, String> params;
    private final CompletionCallback callback;

    public JsonObjectRequest(String url,
                             Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener) {
        // The three-argument form is always a GET, with no parameters and no callback.
        super(0, url, errorListener);
        mListener = listener;
        params = null;
        callback = null;
    }

    public JsonObjectRequest(
        int method,
        String url,
        Map<String, String> params,
        Response.Listener<JSONObject> listener,
        Response.ErrorListener errorListener, CompletionCallback callback) {
        super(method, url, errorListener);
        mListener = listener;
        this.params = params;
        // callback may be null; finishCallback checks it.
        this.callback = callback;
    }

    @Override
    protected final Map<String, String> getParams() {
        // Volley encodes these as the request body only when the map is non-null and non-empty.
        return params;
    }

    @Override
    protected final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Volley's parseCharset falls back to ISO-8859-1 when Content-Type names no charset.
            String jsonString = new String(
                response.data, HttpHeaderParser.parseCharset(response.headers));
            // An empty or non-object body, such as a top-level array, throws JSONException and
            // becomes a ParseError.
            return Response.success(new JSONObject(jsonString),
                HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

    @Override
    public final void deliverError(VolleyError error) {
        super.deliverError(error);
        finishCallback();
    }

    private void finishCallback() {
        if (callback != null) callback.onRequestFinished();
    }

    @Override public final RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }
}
