package com.a.a;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;

/** Stands in for Volley's Request: method, URL, listeners, tag (l) and retry policy (j_3). */
public abstract class r<T> implements Comparable<r<?>> {
    private final int method;
    private final String url;
    private final y errorListener;
    public ab j_3 = new f(2500);
    public Object l;
    int sequence;
    volatile boolean canceled;
    boolean responseDelivered;
    c.Entry cacheEntry;
    u queue;

    public r(int method, String url, y errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    /** 0 GET, 1 POST, 2 PUT, 3 DELETE. */
    public int getMethod() {
        return method;
    }

    /** The entry the cache held for this request, to revalidate; null if none. */
    public c.Entry getCacheEntry() {
        return cacheEntry;
    }

    /** The cache key: the URL. */
    public String b() {
        return url;
    }

    public Map<String, String> d() {
        return Collections.emptyMap();
    }

    protected Map<String, String> e() {
        return null;
    }

    public ab h() {
        return j_3;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /** The parameters of e(), URL-encoded; null when there are none. */
    public byte[] getBody() {
        Map<String, String> params = e();
        if (params == null || params.isEmpty()) return null;
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> p : params.entrySet()) {
                if (body.length() > 0) body.append('&');
                body.append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(p.getValue() == null ? "" : p.getValue(), "UTF-8"));
            }
            return body.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    protected abstract x<T> a(n response);

    protected abstract void a(T response);

    protected ae a(ae error) {
        return error;
    }

    public void b(ae error) {
        if (errorListener != null) errorListener.onErrorResponse(error);
    }

    void finish() {
        if (queue != null) queue.finish(this);
    }

    @Override public int compareTo(r<?> other) {
        return sequence - other.sequence;
    }
}
