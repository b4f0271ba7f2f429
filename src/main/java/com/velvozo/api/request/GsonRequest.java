package com.velvozo.api.request;

import com.a.a.a.g;
import com.a.a.ab;
import com.a.a.ae;
import com.a.a.n;
import com.a.a.o;
import com.a.a.p;
import com.a.a.x;
import com.a.a.y;
import com.a.a.z;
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
    private final z<T> listener;
    private final String rootKey;
    private final CompletionCallback callback;

    public GsonRequest(String url,
                       Class<T> clazz,
                       z<T> listener,
                       y errorListener,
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
                       z<T> listener,
                       y errorListener,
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
    @Override public final Map<String, String> d() {
        if (headers != null) {
            return headers;
        } else {
            return super.d();
        }
    }

    /**
     * The callback fires before the listener here, and before the error is passed on in b(ae).
     */
    @Override
    protected final void a(T response) {
        finishCallback();
        listener.onResponse(response);
    }

    private void finishCallback() {
        if (callback != null) callback.onRequestFinished();
    }

    @Override
    public final void b(ae error) {
        finishCallback();
        super.b(error);
    }

    @Override
    protected final ae a(ae error) {
        // on a connection error fall back to the last cached response for this URL
        if (error instanceof o) {
            // Reads the entry that a(n) writes under the same b() key. It holds the rootKey
            // subtree when rootKey is set, so it parses straight into clazz. A parse failure falls
            // through to super.a(error).
            if (Prefs.contains(b())) {
                try {
                    return new ObjectRequest(gson.fromJson(Prefs.getString(b(), null), clazz));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        return super.a(error);
    }

    @Override
    protected final x<T> a(n response) {
        String json = null;
        try {
            json = new String(response.b, g.a(response.c));

            // An error body holds, under its first name, an object whose "type" is "error"; it
            // reads "value" from it, e.g. {"photodel":{"type":"error","value":"Bad id"}} gives
            // ApiError("Bad id"). A body that only holds the word elsewhere is parsed as usual.
            if (json.contains("\"error\"")) {
                JSONObject jsonObject = new JSONObject(json);
                JSONArray names = jsonObject.names();
                JSONObject first = jsonObject.optJSONObject(names.getString(0));
                if (first != null && "error".equals(first.optString("type"))) {
                    return x.a(new ApiError(first.getString("value")));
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
            Prefs.putString(b(), json);

            return x.a(value, g.a(response));
        } catch (UnsupportedEncodingException e) {
            return x.a(new p(e));
        } catch (JsonSyntaxException e) {
            return x.a(new p(e));
        } catch (JSONException e) {
            return x.a(new p(e));
        }
    }

    @Override public final ab h() {
        return retryPolicy;
    }
}
