/*
 * Opens a StaggeredListFragment of one category's photos. It puts the request type ordinal, the
 * category id and the title into a Bundle and shows the fragment through the adapter's activity,
 * which must be a BaseToolbarActivity or the cast throws ClassCastException.
 */
package com.velvozo.controller;

import android.os.Bundle;
import android.view.View;

import com.velvozo.app.BaseToolbarActivity;
import com.velvozo.app.fragments.StaggeredListFragment;
import com.velvozo.model.Category;
import com.velvozo.model.RequestType;

final class CategoryClickListener implements View.OnClickListener {

    final CategoryListAdapter adapter;

    final Category category;

    CategoryClickListener(CategoryListAdapter adapter, Category category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public final void onClick(View v) {
        // create args
        Bundle bundle = new Bundle();
        // The receiver maps this ordinal back to RequestType, so the enum's order matters.
        bundle.putInt("velvozo.intent.EXTRA_REQUEST_TYPE", RequestType.CATEGORY_PHOTOS.ordinal());
        bundle.putString("velvozo.intent.EXTRA_CATEGORY_ID", category.getId());
        bundle.putString("velvozo.intent.EXTRA_SREEN_TITLE", category.getTitle());

        // start new grid list with related category
        ((BaseToolbarActivity) adapter.activity).showFragment(StaggeredListFragment.newInstance(bundle), true);
    }
}
