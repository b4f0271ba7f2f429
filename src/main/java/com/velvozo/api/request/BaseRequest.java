package com.velvozo.api.request;

import android.os.Build;

import com.a.a.ab;
import com.a.a.f;
import com.a.a.n;
import com.a.a.r;
import com.a.a.x;
import com.a.a.y;

import java.util.HashMap;
import java.util.Map;

public class BaseRequest<T> extends r<T> {

    /**
     * Each request's own retry policy, kept across its retries (TextRequest keeps one too).
     */
    public f retryPolicy = new f(15000);

    public BaseRequest(int method, String url, y listener) {
        super(method, url, listener);
    }

    @Override public Map<String, String> d() {
        Map<String, String> headers = new HashMap<>();
        // Built fresh on each call, with SDK_INT at the end, e.g. "...|0|23" on API 23.
        // TextRequest repeats this string, so keep both equal.
        headers.put("User-agent", "Velvozo|Android|9411011|2.0.1|0|" + Build.VERSION.SDK_INT);
        return headers;
    }

    @Override protected void a(T response) {
    }

    /**
     * Returns null; every subclass shown here overrides it.
     */
    @Override protected x<T> a(n response) {
        return null;
    }

    @Override public ab h() {
        return retryPolicy;
    }
}
