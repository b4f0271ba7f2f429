package com.a.a;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for Volley's RequestQueue. Its owner starts the dispatchers itself: one cache
 * dispatcher (i) and one network dispatcher for each of the four slots of h.
 */
public class u {
    public final PriorityBlockingQueue<r<?>> c = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<r<?>> d = new PriorityBlockingQueue<>();
    public final c e;
    public final k f;
    public final g g = new g(new Handler(Looper.getMainLooper()));
    public final l[] h = new l[4];
    public d i;
    private final AtomicInteger sequence = new AtomicInteger();
    private final Set<r<?>> current = new HashSet<>();

    public u(c cache, k network, byte unused) {
        e = cache;
        f = network;
    }

    /** Adds a request: GET requests look in the cache first, the others go to the network. */
    public void a(r<?> request) {
        request.queue = this;
        synchronized (current) {
            current.add(request);
        }
        request.sequence = sequence.incrementAndGet();
        if (request.getMethod() == 0) c.add(request);
        else d.add(request);
    }

    /** Cancels every request whose tag equals the given one. */
    public void a(Object tag) {
        synchronized (current) {
            for (r<?> request : current) {
                if (request.l != null && request.l.equals(tag)) request.canceled = true;
            }
        }
    }

    void finish(r<?> request) {
        synchronized (current) {
            current.remove(request);
        }
    }
}
