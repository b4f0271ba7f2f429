package com.mikepenz.materialize.b;

/** Stand-in for Materialize's ColorHolder (shortened name): a colour int (a) or a colour resource (b, -1 = none). */
public class a_2 {
    public int a;
    public int b = -1;
}
