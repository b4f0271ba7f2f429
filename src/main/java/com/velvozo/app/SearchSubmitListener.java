/*
 * On query submit it shows the query text, prefixed with Query:, in a long snackbar on the
 * container view and returns false.
 */
package com.velvozo.app;

import android.support.design.widget.Snackbar;

import com.velvozo.R;
import com.velvozo.widget.searchview.SearchQueryListener;

final class SearchSubmitListener implements SearchQueryListener {
    final BaseToolbarActivity activity;

    SearchSubmitListener(BaseToolbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onQuerySubmit(String query) {
        Snackbar.a(activity.findViewById(R.id.container), "Query: " + query, Snackbar.LENGTH_LONG).a();
        return false;
    }
}
