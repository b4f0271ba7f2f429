package com.a.a.a;

import com.a.a.n;
import com.a.a.r;
import com.a.a.x;
import com.a.a.y;
import com.a.a.z;

import java.io.UnsupportedEncodingException;

/** Stands in for Volley's StringRequest: a GET whose body is handed on as text. */
public class o extends r<String> {
    private final z<String> listener;

    public o(String url, z<String> listener, y errorListener) {
        super(0, url, errorListener);
        this.listener = listener;
    }

    public o(String url, z<String> listener, y errorListener, byte unused) {
        this(url, listener, errorListener);
    }

    @Override protected void a(String response) {
        c(response);
    }

    protected void c(String response) {
        if (listener != null) listener.onResponse(response);
    }

    @Override protected x<String> a(n response) {
        String text;
        try {
            text = new String(response.b, g.a(response.c));
        } catch (UnsupportedEncodingException e) {
            text = new String(response.b);
        }
        return x.a(text, g.a(response));
    }
}
