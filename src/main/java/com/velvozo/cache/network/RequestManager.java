package com.velvozo.cache.network;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.RequestFuture;
import com.velvozo.api.request.TextRequest;

import java.util.concurrent.TimeUnit;

/**
 * Process-wide holder of one request queue and image loader. context must be set before the
 * first getInstance, because the constructor and getRequestQueue both read it.
 */
public final class RequestManager {
    private static RequestManager instance = null;
    public static Context context;
    private ImageLoader imageLoader;
    private RequestQueue requestQueue;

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
        this.imageLoader = new ImageLoader(this.requestQueue, new ImageLoaderCache(context));
    }

    /**
     * Builds the queue once, with a disk cache in the app's cache directory. Later calls return
     * that same queue.
     */
    public final RequestQueue getRequestQueue() {
        if (this.requestQueue == null) {
            DiskBasedCache diskBasedCache = new DiskBasedCache(context.getApplicationContext().getCacheDir());
            BasicNetwork network = new BasicNetwork(new HurlStack());
            this.requestQueue = new RequestQueue(diskBasedCache, network);
            // Starts one cache dispatcher and four network dispatchers (stopping any running ones first).
            this.requestQueue.start();
        }
        return this.requestQueue;
    }

    public final <T> void addRequest(Request<T> request) {
        // Every request gets a retry policy of its own, replacing any policy set before this call.
        request.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(request);
    }

    /** Sends a GET to url; the reply is not read. */
    public final void addRequest(String url) {
        RequestFuture<String> ignored = RequestFuture.newFuture();
        addRequest(new TextRequest(url, ignored, ignored));
    }

    /**
     * Blocks the calling thread for up to 15 000 ms. The same future serves as both success and
     * error listener.
     */
    public final String fetchSync(String url) throws Exception {
        RequestFuture<String> future = RequestFuture.newFuture();
        addRequest(new TextRequest(url, future, future, null));
        return future.get(15000L, TimeUnit.MILLISECONDS);
    }
}
