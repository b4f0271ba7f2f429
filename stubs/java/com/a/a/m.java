package com.a.a;

/** Stands in for Volley's NetworkError: the exchange failed without a usable answer. */
public class m extends ae {
    public m() {
    }

    public m(Throwable cause) {
        super(cause);
    }
}
