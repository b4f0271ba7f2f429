package com.velvozo.api.request;

import com.a.a.a.g;
import com.a.a.ab;
import com.a.a.ae;
import com.a.a.n;
import com.a.a.p;
import com.a.a.x;
import com.a.a.y;
import com.a.a.z;
import com.velvozo.cache.network.CompletionCallback;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the whole body as one JSONObject, with no rootKey or cache step.
 */
public final class JsonObjectRequest extends BaseRequest<JSONObject> {
    private z<JSONObject> mListener;

    /**
     * Unlike GsonRequest, the listener runs before the callback.
     */
    @Override
    protected final void a(JSONObject response) {
        mListener.onResponse(response);
        finishCallback();
    }

    private Map<String, String> params;
    private final CompletionCallback callback;

    public JsonObjectRequest(String url,
                             z<JSONObject> listener,
                             y errorListener) {
        super(0, url, errorListener);
        mListener = listener;
        params = null;
        callback = null;
    }

    public JsonObjectRequest(
        int method,
        String url,
        Map<String, String> params,
        z<JSONObject> listener,
        y errorListener, CompletionCallback callback) {
        super(method, url, errorListener);
        mListener = listener;
        this.params = params;
        this.callback = callback;
    }

    /**
     * Returns the map given to the six-argument constructor, and null with the three-argument one.
     * FormActionRequest passes its form data here.
     */
    @Override
    protected final Map<String, String> e() {
        return params;
    }

    @Override
    protected final x<JSONObject> a(n response) {
        try {
            String jsonString = new String(
                response.b, g.a(response.c));
            return x.a(new JSONObject(jsonString),
                g.a(response));
        } catch (UnsupportedEncodingException e) {
            return x.a(new p(e));
        } catch (JSONException je) {
            return x.a(new p(je));
        } catch (com.a.a.a_2 error) {
            return x.a(new p(error));
        }
    }

    /**
     * callback is null from the three-argument constructor, so finishCallback does nothing then.
     */
    @Override
    public final void b(ae error) {
        super.b(error);
        finishCallback();
    }

    private void finishCallback() {
        if (callback != null) callback.onRequestFinished();
    }

    @Override public final ab h() {
        return retryPolicy;
    }
}
