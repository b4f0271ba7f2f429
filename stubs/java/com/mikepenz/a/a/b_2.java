package com.mikepenz.a.a;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for FastAdapter's ItemAdapter (shortened name): the item list; the app adds to it directly. */
public class b_2<Item extends com.mikepenz.a.q> extends com.mikepenz.a.a_2<Item> {
    /** the items */
    public final List<Item> d = new ArrayList<>();
    /** useIdDistributor: items get identifiers when added */
    public boolean e = true;
}
