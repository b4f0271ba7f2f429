package com.a.a;

import android.os.Handler;

/** Stands in for Volley's ExecutorDelivery: hands answers and errors to the main thread. */
public class g {
    private final Handler handler;

    public g(Handler handler) {
        this.handler = handler;
    }

    <T> void postResponse(final r<T> request, final x<T> response) {
        request.responseDelivered = true;
        handler.post(new Runnable() {
            @Override public void run() {
                if (request.canceled) {
                    request.finish();
                    return;
                }
                if (response.error == null) request.a(response.result);
                else request.b(response.error);
                request.finish();
            }
        });
    }

    void postError(final r<?> request, final ae error) {
        handler.post(new Runnable() {
            @Override public void run() {
                if (!request.canceled) request.b(error);
                request.finish();
            }
        });
    }
}
