package com.a.a;

/** Stands in for Volley's Network: performs one request and returns its answer or throws ae. */
public interface k {
    n perform(r<?> request);
}
