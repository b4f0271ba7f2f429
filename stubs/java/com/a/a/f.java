package com.a.a;

/** Stands in for Volley's DefaultRetryPolicy: given timeout, one retry, the timeout doubled for it. */
public class f implements ab {
    private int timeoutMs;
    private int retries;

    public f(int initialTimeoutMs) {
        timeoutMs = initialTimeoutMs;
    }

    @Override public int timeout() {
        return timeoutMs;
    }

    @Override public void retry(ae error) {
        retries++;
        timeoutMs += timeoutMs;
        if (retries > 1) throw error;
    }
}
