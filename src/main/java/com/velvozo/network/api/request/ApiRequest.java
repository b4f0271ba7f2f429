package com.velvozo.network.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velvozo.api.request.TextRequest;

/** TextRequest under the name its callers use. */
public final class ApiRequest extends TextRequest {
    public ApiRequest(String url, z<String> listener, y errorListener) {
        super(url, listener, errorListener);
    }
}
