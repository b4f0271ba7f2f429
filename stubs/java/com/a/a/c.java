package com.a.a;

import java.util.Collections;
import java.util.Map;

/** Stands in for Volley's Cache (its own name is a package here): answers kept by cache key. */
public interface c {
    final class Entry {
        public byte[] data;
        public String etag;
        public long serverDate;
        public long ttl;
        public Map<String, String> headers = Collections.emptyMap();

        boolean isExpired() {
            return ttl < System.currentTimeMillis();
        }
    }

    Entry get(String key);

    void put(String key, Entry entry);

    void initialize();

    /** Clears the cache. */
    void b();
}
