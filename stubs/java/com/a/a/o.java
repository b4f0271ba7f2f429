package com.a.a;

/** Stands in for Volley's NoConnectionError: no connection could be made. */
public class o extends m {
    public o(Throwable cause) {
        super(cause);
    }
}
