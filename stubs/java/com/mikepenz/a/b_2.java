package com.mikepenz.a;

import android.support.v7.widget.dv;
import android.support.v7.widget.et;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Stand-in for FastAdapter's FastAdapter (shortened name): a RecyclerView adapter over the items of
 * its item adapter; each item makes and binds its own view holder, a click goes to the listener i.
 */
public class b_2<Item extends q> extends dv<et> {
    /** selected positions */
    public SortedSet<Integer> f = new TreeSet<>();
    /** expanded positions */
    public SparseIntArray g = new SparseIntArray();
    /** click listener */
    public h i;
    final SparseArray<q> types = new SparseArray<>();
    protected com.mikepenz.a.a.b_2<Item> items;

    Item item(int position) {
        return items.d.get(position);
    }

    /** the number of items in front of this adapter's items (one adapter: none) */
    public final int a() {
        return 0;
    }

    /** recomputes the positions after a change: the whole list is bound again */
    public final void b() {
        notifyDataSetChanged();
    }

    /** notifyAdapterItemRangeRemoved */
    public final void e(int start, int count) {
        for (int k = 0; k < count; k++)
            f.remove(start + k);
        f = com.mikepenz.a.c.a_2.a(f, start + count, -count);
        g = com.mikepenz.a.c.a_2.a(g, start + count, -count);
        notifyItemRangeRemoved(start, count);
    }

    @Override
    public int b(int position) {
        q item = item(position);
        if (types.get(item.getType()) == null)
            types.put(item.getType(), item);
        return item.getType();
    }

    @Override
    public et a(ViewGroup parent, int type) {
        et holder = (et) types.get(type).getViewHolder(parent);
        holder.itemView.setOnClickListener(view -> {
            Object clicked = view.getTag(com.velvozo.R.id.lib_fastadapter_item);
            if (i != null && clicked != null)
                i.a((q) clicked);
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void a(et holder, int position) {
        q item = item(position);
        holder.itemView.setTag(com.velvozo.R.id.lib_fastadapter_item, item);
        item.bindView(holder);
    }

    @Override
    public int d() {
        return items.d.size();
    }
}
