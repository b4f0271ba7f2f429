package com.a.a;

/** Stands in for Volley's AuthFailureError: the server answered 401 or 403. */
public class a_2 extends ae {
}
