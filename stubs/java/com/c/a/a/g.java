package com.c.a.a;

import a.a.a.a.e_2;

/**
 * Stands in for android-async-http's AsyncHttpResponseHandler: a(status, headers, body) =
 * onSuccess, a(status, body, error) = onFailure, a(written, total) = onProgress.
 */
public abstract class g {
    Object tag;

    public abstract void a(int statusCode, e_2[] headers, byte[] responseBody);

    public abstract void a(int statusCode, byte[] responseBody, Throwable error);

    public void a(long bytesWritten, long totalSize) {
    }

    /** setTag */
    public void a(Object tag) {
        this.tag = tag;
    }
}
