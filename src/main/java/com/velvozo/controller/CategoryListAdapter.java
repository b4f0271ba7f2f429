/*
 * Lists categories one per row with a title and a formatted photo count, and opens that category's
 * photos on tap. Paging, the items list and the item count come from PagedListAdapter, which
 * receives NewCategoryList as its model class.
 */
package com.velvozo.controller;

import android.support.v7.a.ae;
import android.support.v7.widget.et;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvozo.R;
import com.velvozo.controller.callbacks.SyncCallbacks;
import com.velvozo.model.Category;
import com.velvozo.model.NewCategoryList;
import com.velvozo.model.RequestType;

public final class CategoryListAdapter extends PagedListAdapter {

    public CategoryListAdapter(ae activity, RequestType requestType, SyncCallbacks syncCallbacks) {
        // Null goes in the slot where the album and photo adapters pass a user or category id.
        super(activity, requestType, null, syncCallbacks);
    }

    @Override
    public final Class getModelClass() {
        return NewCategoryList.class;
    }

    @Override
    public final et a(ViewGroup parent, int viewType) {
        // init view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_list, parent, false);

        // init holder
        return new CategoryViewHolder(this, view);
    }

    @Override
    public final void a(et holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        // Each position maps directly to one item, unlike the two-per-row album list.
        Category category = (Category) items.get(position);
        // init texts
        viewHolder.titleView.setText(category.getTitle());
        // The count fills the format argument of photo_count_.
        viewHolder.photoCountView.setText(activity.getString(R.string.photo_count_, category.getPhotocnt()));

        // click listener
        viewHolder.itemView.setOnClickListener(new CategoryClickListener(this, category));
    }
}
