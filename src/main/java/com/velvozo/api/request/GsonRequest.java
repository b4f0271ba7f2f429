package com.velvozo.api.request;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvozo.cache.network.CompletionCallback;
import com.velvozo.cache.network.ObjectRequest;
import com.velvozo.api.error.ApiError;
import com.velvozo.util.Prefs;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GsonRequest<T> extends BaseRequest<T> {
    private final Gson gson = new Gson();
    private final Class<T> clazz;
    private final Map<String, String> headers;
    private final Response.Listener<T> listener;
    private final String rootKey;
    private final CompletionCallback callback;

    public GsonRequest(String url,
                       Class<T> clazz,
                       Response.Listener<T> listener,
                       Response.ErrorListener errorListener,
                       CompletionCallback callback) {
        super(0, url, errorListener);
        this.clazz = clazz;
        this.headers = null;
        this.listener = listener;
        this.callback = callback;
        this.rootKey = null;
    }

    public GsonRequest(String url,
                       Class<T> clazz,
                       Response.Listener<T> listener,
                       Response.ErrorListener errorListener,
                       CompletionCallback callback,
                       String rootKey) {
        super(0, url, errorListener);
        this.clazz = clazz;
        this.headers = null;
        this.listener = listener;
        this.callback = callback;
        this.rootKey = rootKey;
    }

    /**
     * headers is null in both constructors, so this always returns the base User-agent map.
     */
    @Override public final Map<String, String> getHeaders() {
        if (headers != null) {
            return headers;
        } else {
            return super.getHeaders();
        }
    }

    /**
     * The callback fires before the listener here, and before deliverError passes the error on.
     */
    @Override
    protected final void deliverResponse(T response) {
        finishCallback();
        listener.onResponse(response);
    }

    private void finishCallback() {
        if (callback != null) callback.onRequestFinished();
    }

    @Override
    public final void deliverError(VolleyError error) {
        finishCallback();
        super.deliverError(error);
    }

    @Override
    protected final VolleyError parseNetworkError(VolleyError error) {
        // on a connection error fall back to the last cached response for this URL
        if (error instanceof NoConnectionError) {
            // Reads the entry that parseNetworkResponse writes under the same getUrl() key. It holds
            // the rootKey subtree when rootKey is set, so it parses straight into clazz. A parse
            // failure falls through to super.parseNetworkError(error).
            if (Prefs.contains(getUrl())) {
                try {
                    return new ObjectRequest(gson.fromJson(Prefs.getString(getUrl(), null), clazz));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        return super.parseNetworkError(error);
    }

    @Override
    protected final Response<T> parseNetworkResponse(NetworkResponse response) {
        String json = null;
        try {
            json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

            // An error body holds, under its first name, an object whose "type" is "error"; it
            // reads "value" from it, e.g. {"photodel":{"type":"error","value":"Bad id"}} gives
            // ApiError("Bad id"). A body that only holds the word elsewhere is parsed as usual.
            if (json.contains("\"error\"")) {
                JSONObject jsonObject = new JSONObject(json);
                JSONArray names = jsonObject.names();
                JSONObject first = jsonObject.optJSONObject(names.getString(0));
                if (first != null && "error".equals(first.optString("type"))) {
                    return Response.error(new ApiError(first.getString("value")));
                }
            }

            if (rootKey != null) {
                // Extract the object under the root key
                JSONObject jsonObject = new JSONObject(json);
                json = jsonObject.getJSONObject(rootKey).toString();
            }

            T value = gson.fromJson(json, clazz);

            // Written only after clazz parsing succeeds, so the cache never holds text that failed
            // to parse.
            Prefs.putString(getUrl(), json);

            return Response.success(value, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override public final RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }
}
