package com.a.a.a;

import com.a.a.u;

/** Stands in for Volley's ImageLoader: the queue and memory cache its images would go through. */
public class k {
    private final u queue;
    private final l cache;

    public k(u queue, l cache) {
        this.queue = queue;
        this.cache = cache;
    }
}
