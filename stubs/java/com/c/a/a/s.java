package com.c.a.a;

import java.lang.ref.WeakReference;

/** Stands in for android-async-http's RequestHandle: a holds the request. */
public class s {
    public final WeakReference<f> a;

    s(f request) {
        a = new WeakReference<>(request);
    }
}
