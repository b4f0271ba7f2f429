package com.a.a;

/** Stands in for Volley's RetryPolicy. */
public interface ab {
    int timeout();

    /** Counts one more attempt, or throws the error when no attempt is left. */
    void retry(ae error);
}
