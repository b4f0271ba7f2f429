package com.c.a.a;

import android.content.Context;

import a.a.a.a.h;

/**
 * Stands in for android-async-http's AsyncHttpClient: posts a multipart body over
 * HttpURLConnection (the JVM's proxy settings apply) on a thread of its own. b holds the
 * connection settings, c is the response timeout in ms.
 */
public class a_2 {
    public final h b = new h();
    public int c = 10000;

    /** A setter whose constant argument the shrinker folded away; its value is unknown, so it keeps the defaults. */
    public void a() {
    }

    /** post(context, url, entity, handler) */
    public s a(Context context, String url, y entity, g handler) {
        // Callbacks run on this new thread, whereas android-async-http delivers them on the
        // caller's Looper.
        f request = new f(url, entity, handler, 10000, b.c().soTimeout);
        execute(request);
        return new s(request);
    }

    void execute(f request) {
        new Thread(request).start();
    }

    /** paramsToEntity: the form as a multipart body reporting to the handler. */
    public static y a(t params, g handler) {
        return new y(params, handler);
    }
}
