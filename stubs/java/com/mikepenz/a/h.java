package com.mikepenz.a;

/** Stand-in for FastAdapter's OnClickListener (shortened name; view, adapter and position were removed). */
public interface h {
    boolean a(q item);
}
