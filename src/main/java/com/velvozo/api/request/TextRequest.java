package com.velvozo.api.request;

import android.os.Build;

import com.a.a.a.o;
import com.a.a.ab;
import com.a.a.ae;
import com.a.a.f;
import com.a.a.y;
import com.a.a.z;
import com.velvozo.cache.network.CompletionCallback;

import java.util.HashMap;
import java.util.Map;

public final class TextRequest extends o {
    public TextRequest(String url,
                       z<String> listener,
                       y errorListener) {
        super(url, listener, errorListener);
        this.callback = null;
    }

    /**
     * Passes an extra (byte) 0 to super; callback is assigned after super returns.
     */
    public TextRequest(String url,
                       z<String> listener,
                       y errorListener, CompletionCallback callback) {
        super(url, listener, errorListener, (byte) 0);
        this.callback = callback;
    }

    private final CompletionCallback callback;

    /**
     * Routes through c, so finishCallback runs once on success.
     */
    @Override protected final void a(String response) {
        c(response);
    }

    @Override public final Map<String, String> d() {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-agent", "Velvozo|Android|9411011|2.0.1|0|" + Build.VERSION.SDK_INT);
        return headers;
    }

    @Override
    public final void b(ae error) {
        super.b(error);
        finishCallback();

    }

    @Override
    protected final void c(String response) {
        super.c(response);
        finishCallback();
    }

    private void finishCallback() {
        if (callback != null) callback.onRequestFinished();
    }

    private final ab retryPolicy = new f(15000);

    /**
     * This request's own f(15000), kept across its retries, rather than BaseRequest.retryPolicy.
     */
    @Override public final ab h() {
        return retryPolicy;
    }
}
