package com.a.a.a;

import com.a.a.n;
import com.a.a.r;

import java.io.IOException;
import java.util.Map;

/** Stands in for Volley's HttpStack: sends one request and returns status, body and headers. */
public interface h {
    n perform(r<?> request, Map<String, String> extraHeaders, int timeoutMs) throws IOException;
}
