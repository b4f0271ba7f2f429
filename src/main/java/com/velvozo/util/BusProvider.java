package com.velvozo.util;

import com.squareup.otto.Bus;

/**
 * One instance per process, created when the class loads and shared by all callers.
 */
public final class BusProvider {
    private static final Bus bus = new Bus();

    public static Bus getBus() {
        return bus;
    }
}
