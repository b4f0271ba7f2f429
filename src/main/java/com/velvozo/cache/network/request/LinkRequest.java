package com.velvozo.cache.network.request;

import com.a.a.y;
import com.a.a.z;
import com.velvozo.api.request.TextRequest;

/** TextRequest under the name its callers use. */
public final class LinkRequest extends TextRequest {
    public LinkRequest(String url, z<String> listener, y errorListener) {
        super(url, listener, errorListener);
    }
}
