package com.mikepenz.a.c;

import android.util.SparseIntArray;

import java.util.SortedSet;
import java.util.TreeSet;

/** Stand-in for FastAdapter's AdapterUtil (shortened name): shifts stored positions from start on by count. */
public final class a_2 {
    private a_2() {
    }

    public static SortedSet<Integer> a(SortedSet<Integer> positions, int start, int count) {
        SortedSet<Integer> moved = new TreeSet<>();
        for (int position : positions)
            moved.add(position >= start ? position + count : position);
        return moved;
    }

    public static SparseIntArray a(SparseIntArray positions, int start, int count) {
        SparseIntArray moved = new SparseIntArray();
        for (int k = 0; k < positions.size(); k++) {
            int position = positions.keyAt(k);
            moved.put(position >= start ? position + count : position, positions.valueAt(k));
        }
        return moved;
    }
}
