package com.a.a;

/** Stands in for Volley's TimeoutError: the connection or the answer timed out. */
public class ad extends ae {
}
