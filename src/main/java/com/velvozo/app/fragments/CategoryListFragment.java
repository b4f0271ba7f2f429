/*
 * Shows the category list, titled with the categories string, by plugging a CategoryListAdapter
 * for the CATEGORIES request type into the shared list fragment.
 */
package com.velvozo.app.fragments;

import com.velvozo.R;
import com.velvozo.controller.CategoryListAdapter;
import com.velvozo.model.RequestType;

public final class CategoryListFragment extends NewVelvozoListFragment {

    @Override
    public final int getTitleResId() {
        return R.string.categories;
    }

    @Override
    public final void setupController() {
        controller = new CategoryListAdapter(activity, RequestType.CATEGORIES, this);
    }
}
