package com.mikepenz.a;

import android.support.v7.widget.et;
import android.view.ViewGroup;

/** Stand-in for FastAdapter's IItem (shortened name): one list item that makes and binds its view holder. */
public interface q<VH extends et> {
    int getType();

    VH getViewHolder(ViewGroup parent);

    void bindView(VH holder);

    long getIdentifier();

    void withIdentifier(long identifier);
}
