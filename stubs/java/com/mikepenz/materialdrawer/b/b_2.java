package com.mikepenz.materialdrawer.b;

/** Stand-in for MaterialDrawer's ColorHolder (shortened name). */
public class b_2 extends com.mikepenz.materialize.b.a_2 {
    /** fromColor */
    public static b_2 a(int color) {
        b_2 holder = new b_2();
        holder.a = color;
        return holder;
    }
}
