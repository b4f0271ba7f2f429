package com.c.a.a;

/** Stands in for android-async-http's SyncHttpClient: runs the request and its callbacks on the caller's thread. */
public class aa extends a_2 {
    @Override void execute(f request) {
        request.run();
    }
}
