package com.a.a;

/** Stands in for Volley's ServerError: the server answered with an error status and a body. */
public class ac extends ae {
}
