/*
 * Hands out a single static b_2 instance, created at class load.
 */
package com.velvozo.util;

import com.e.a.b_2;

public final class BusProvider {
    private static final b_2 bus = new b_2();

    public static b_2 getBus() {
        return bus;
    }
}
