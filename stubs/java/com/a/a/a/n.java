package com.a.a.a;

import com.a.a.ae;
import com.a.a.y;
import com.a.a.z;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Stands in for Volley's RequestFuture: both listeners of a request, waited on by get. */
public class n<T> implements z<T>, y {
    private boolean done;
    private T result;
    private ae error;

    public static <E> n<E> a() {
        return new n<>();
    }

    public synchronized T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.currentTimeMillis() + unit.toMillis(timeout);
        while (!done) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) throw new TimeoutException();
            wait(left);
        }
        if (error != null) throw new ExecutionException(error);
        return result;
    }

    @Override public synchronized void onResponse(T response) {
        done = true;
        result = response;
        notifyAll();
    }

    @Override public synchronized void onErrorResponse(ae e) {
        done = true;
        error = e;
        notifyAll();
    }
}
