package com.a.a;

/** Stands in for Volley's VolleyError: the base of every request error (unchecked here). */
public class ae extends RuntimeException {
    public ae() {
    }

    public ae(Throwable cause) {
        super(cause);
    }
}
