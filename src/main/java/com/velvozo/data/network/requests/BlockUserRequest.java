package com.velvozo.data.network.requests;

import com.a.a.y;
import com.a.a.z;
import com.velvozo.api.request.TextRequest;
import com.velvozo.cache.network.CompletionCallback;

/** TextRequest under the name its caller uses. */
public final class BlockUserRequest extends TextRequest {
    public BlockUserRequest(String url, z<String> listener, y errorListener, CompletionCallback callback) {
        super(url, listener, errorListener, callback);
    }
}
