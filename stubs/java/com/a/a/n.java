package com.a.a;

import java.util.Map;

/** Stands in for Volley's NetworkResponse: status, body and headers of one answer. */
public class n {
    public final int a;
    public final byte[] b;
    public final Map<String, String> c;
    public final boolean notModified;

    public n(int statusCode, byte[] data, Map<String, String> headers, boolean notModified) {
        a = statusCode;
        b = data;
        c = headers;
        this.notModified = notModified;
    }
}
