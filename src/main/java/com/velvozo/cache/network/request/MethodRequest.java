package com.velvozo.cache.network.request;

import com.a.a.y;
import com.a.a.z;
import com.velvozo.api.request.JsonObjectRequest;
import com.velvozo.cache.network.CompletionCallback;

import java.util.Map;

import org.json.JSONObject;

/** JsonObjectRequest under the name its callers use. */
public final class MethodRequest extends JsonObjectRequest {
    public MethodRequest(int method, String url, Map<String, String> params, z<JSONObject> listener, y errorListener,
              CompletionCallback callback) {
        super(method, url, params, listener, errorListener, callback);
    }
}
