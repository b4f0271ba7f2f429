package com.a.a;

/** Stands in for Volley's Response.Listener. */
public interface z<T> {
    void onResponse(T response);
}
