package com.a.a;

import java.util.concurrent.BlockingQueue;

/**
 * Stands in for Volley's CacheDispatcher: answers GET requests from a fresh cache entry and sends
 * the others on to the network queue. a is the quit flag.
 */
public class d extends Thread {
    public volatile boolean a;
    private final BlockingQueue<r<?>> cacheQueue;
    private final BlockingQueue<r<?>> networkQueue;
    private final c cache;
    private final g delivery;

    public d(BlockingQueue<r<?>> cacheQueue, BlockingQueue<r<?>> networkQueue, c cache, g delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
        setDaemon(true);
    }

    @Override public void run() {
        cache.initialize();
        while (true) {
            r<?> request;
            try {
                request = cacheQueue.take();
            } catch (InterruptedException e) {
                if (a) return;
                continue;
            }
            try {
                handle(request);
            } catch (Exception e) {
                delivery.postError(request, new ae(e));
            }
        }
    }

    private <T> void handle(r<T> request) {
        if (request.canceled) {
            request.finish();
            return;
        }
        c.Entry entry = cache.get(request.b());
        request.cacheEntry = entry;
        if (entry == null || entry.isExpired()) {
            networkQueue.add(request);
            return;
        }
        delivery.postResponse(request, request.a(new n(200, entry.data, entry.headers, false)));
    }
}
