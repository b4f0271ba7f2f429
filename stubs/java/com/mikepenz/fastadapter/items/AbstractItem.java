package com.mikepenz.fastadapter.items;

import android.support.v7.widget.et;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mikepenz.fastadapter.utils.ViewHolderFactory;

/** Stand-in for FastAdapter's AbstractItem (real name): an item whose holder its factory makes from its layout. */
public abstract class AbstractItem<Item, VH extends et> implements com.mikepenz.a.q<VH> {
    private long identifier = -1;

    public abstract int getLayoutRes();

    public abstract ViewHolderFactory<? extends VH> getFactory();

    @Override
    public VH getViewHolder(ViewGroup parent) {
        return getFactory().create(LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false));
    }

    @Override
    public void bindView(VH holder) {
        // Always unselected, unlike FastAdapter's AbstractItem, which applies the item's own
        // selected state.
        holder.itemView.setSelected(false);
    }

    @Override
    public long getIdentifier() {
        return identifier;
    }

    @Override
    public void withIdentifier(long identifier) {
        this.identifier = identifier;
    }
}
