package com.velvozo.cache.network.request;

import android.content.Context;

import com.a.a.y;
import com.a.a.z;
import com.velvozo.api.request.FormActionRequest;
import com.velvozo.cache.network.CompletionCallback;

import java.util.Map;

import org.json.JSONObject;

/** FormActionRequest under the name its callers use. */
public final class FormRequest extends FormActionRequest {
    public FormRequest(Context context, String url, String formKey, String key, Map<String, String> formData,
              z<JSONObject> listener, y errorListener, CompletionCallback callback) {
        super(context, url, formKey, key, formData, listener, errorListener, callback);
    }
}
