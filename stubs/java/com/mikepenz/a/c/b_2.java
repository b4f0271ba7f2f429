package com.mikepenz.a.c;

import com.mikepenz.a.q;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/** Stand-in for FastAdapter's IdDistributor (shortened name): gives items without an identifier a new one. */
public final class b_2 {
    private static final AtomicLong NEXT = new AtomicLong(-2);

    private b_2() {
    }

    /** checkIds */
    public static void a(List<? extends q> items) {
        for (q item : items)
            if (item.getIdentifier() == -1)
                item.withIdentifier(NEXT.getAndDecrement());
    }
}
