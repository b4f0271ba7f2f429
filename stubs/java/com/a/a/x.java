package com.a.a;

/** Stands in for Volley's Response: a parsed result with its cache entry, or an error. */
public class x<T> {
    final T result;
    final c.Entry cacheEntry;
    final ae error;

    private x(T result, c.Entry cacheEntry, ae error) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = error;
    }

    public static <T> x<T> a(T result, c.Entry cacheEntry) {
        return new x<>(result, cacheEntry, null);
    }

    public static <T> x<T> a(ae error) {
        return new x<>(null, null, error);
    }
}
