package com.a.a;

import java.util.concurrent.BlockingQueue;

/**
 * Stands in for Volley's NetworkDispatcher: performs requests from the network queue, parses the
 * answers on this thread, stores cacheable GET answers and hands the result to the delivery.
 * a is the quit flag.
 */
public class l extends Thread {
    public volatile boolean a;
    private final BlockingQueue<r<?>> queue;
    private final k network;
    private final c cache;
    private final g delivery;

    public l(BlockingQueue<r<?>> queue, k network, c cache, g delivery) {
        this.queue = queue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
        setDaemon(true);
    }

    @Override public void run() {
        while (true) {
            r<?> request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                if (a) return;
                continue;
            }
            try {
                handle(request);
            } catch (ae error) {
                delivery.postError(request, request.a(error));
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
        n answer = network.perform(request);
        if (answer.notModified && request.responseDelivered) {
            request.finish();
            return;
        }
        x<T> response = request.a(answer);
        if (request.getMethod() == 0 && response.cacheEntry != null) {
            cache.put(request.b(), response.cacheEntry);
        }
        delivery.postResponse(request, response);
    }
}
