package com.mikepenz.a.a;

/** Stand-in for FastAdapter's FastItemAdapter (shortened name): a FastAdapter with its own item adapter m. */
public class a_2<Item extends com.mikepenz.a.q> extends com.mikepenz.a.b_2<Item> {
    /** the item adapter */
    public final b_2<Item> m = new b_2<>();

    public a_2() {
        m.c = this;
        items = m;
    }
}
