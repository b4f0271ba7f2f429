package com.a.a;

/** Stands in for Volley's ParseError: the answer could not be parsed. */
public class p extends ae {
    public p(Throwable cause) {
        super(cause);
    }
}
