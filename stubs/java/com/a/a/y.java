package com.a.a;

/** Stands in for Volley's Response.ErrorListener. */
public interface y {
    void onErrorResponse(ae error);
}
