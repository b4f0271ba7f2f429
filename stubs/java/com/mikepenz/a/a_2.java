package com.mikepenz.a;

/** Stand-in for FastAdapter's AbstractAdapter (shortened name). */
public abstract class a_2<Item extends q> {
    /** the FastAdapter this adapter feeds */
    public b_2<Item> c;

    /** registerTypeInstance: the item that makes the view holders of its type */
    public final void a(q item) {
        c.types.put(item.getType(), item);
    }
}
