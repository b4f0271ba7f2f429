package com.velvozo.cache.network;

import android.content.Context;

import com.a.a.a.i;
import com.a.a.a.k;
import com.a.a.a.n;
import com.a.a.f;
import com.a.a.l;
import com.a.a.r;
import com.a.a.u;
import com.velvozo.api.request.TextRequest;

import java.util.concurrent.TimeUnit;

/**
 * Process-wide holder of one request queue and image loader. context must be set before the
 * first getInstance, because the constructor and getRequestQueue both read it.
 */
public final class RequestManager {
    private static RequestManager instance = null;
    public static Context context;
    private k imageLoader;
    private u requestQueue;

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager(context);
        }
        return instance;
    }

    private RequestManager(Context context) {
        RequestManager.context = context;
        this.requestQueue = getRequestQueue();
        this.imageLoader = new k(this.requestQueue, new ImageLoaderCache(context));
    }

    /**
     * Builds the queue once, with a disk cache in the app's cache directory. Later calls return
     * that same queue.
     */
    public final u getRequestQueue() {
        if (this.requestQueue == null) {
            com.a.a.a.d diskBasedCache = new com.a.a.a.d(context.getApplicationContext().getCacheDir());
            com.a.a.a.a_2 network = new com.a.a.a.a_2(new i());
            this.requestQueue = new u(diskBasedCache, network, (byte) 0);
            u queue = this.requestQueue;
            // stop any running dispatchers before starting fresh ones
            if (queue.i != null) {
                com.a.a.d cacheDispatcher = queue.i;
                cacheDispatcher.a = true;
                cacheDispatcher.interrupt();
            }
            for (int i = 0; i < queue.h.length; i++) {
                if (queue.h[i] != null) {
                    l runningDispatcher = queue.h[i];
                    runningDispatcher.a = true;
                    runningDispatcher.interrupt();
                }
            }
            // Starts one cache dispatcher, then one network dispatcher for each slot in h.
            queue.i = new com.a.a.d(queue.c, queue.d, queue.e, queue.g);
            queue.i.start();
            for (int i = 0; i < queue.h.length; i++) {
                l networkDispatcher = new l(queue.d, queue.f, queue.e, queue.g);
                queue.h[i] = networkDispatcher;
                networkDispatcher.start();
            }
        }
        return this.requestQueue;
    }

    public final <T> void addRequest(r<T> request) {
        // Every request gets a retry policy of its own, replacing any policy set before this call.
        request.j_3 = new f(15000);
        getRequestQueue().a(request);
    }

    /** Sends a GET to url; the reply is not read. */
    public final void addRequest(String url) {
        n<String> ignored = n.a();
        addRequest(new TextRequest(url, ignored, ignored));
    }

    /**
     * Blocks the calling thread for up to 15 000 ms. The same future serves as both success and
     * error listener.
     */
    public final String fetchSync(String url) throws Exception {
        n<String> future = n.a();
        addRequest(new TextRequest(url, future, future, null));
        return future.get(15000L, TimeUnit.MILLISECONDS);
    }
}
