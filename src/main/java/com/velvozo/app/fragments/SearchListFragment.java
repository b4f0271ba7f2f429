/*
 * Abstract search list whose query comes from the extra_start_query argument when the view is
 * created, or later from setQuery. Subclasses supply the adapter, which becomes the controller,
 * and the request type. Each load start and each loaded page is reported to pageListener, when one
 * is set, as a count for tab 0 or 1.
 */
package com.velvozo.app.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.velvozo.controller.PagedListAdapter;
import com.velvozo.model.RequestType;
import com.velvozo.widget.MultiStateView;

public abstract class SearchListFragment extends NewVelvozoListFragment {
    PageCountListener pageListener;
    String query;

    public abstract PagedListAdapter createAdapter();

    public abstract RequestType getRequestType();

    /**
     * Any new query, even the same one, shows the list again and rebuilds it through
     * setupRecyclerView (pages load as its footer binds).
     */
    public final void setQuery(String query) {
        this.query = query;
        setViewState(MultiStateView.STATE_CONTENT);
        setupRecyclerView();
    }

    @Override
    protected final boolean isRefreshEnabled() {
        // Refresh is offered only for a non-empty query; null and an empty string both disable it.
        return !TextUtils.isEmpty(this.query);
    }

    @Override
    public final int getTitleResId() {
        return -1;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The argument is read before the superclass setup runs and replaces any query set earlier
        // through setQuery.
        if (this.mArguments != null && this.mArguments.containsKey("extra_start_query")) {
            this.query = this.mArguments.getString("extra_start_query");
        }
        super.onViewCreated(view, savedInstanceState);
        // Only a null query shows the empty state; an empty string from the arguments leaves the
        // view as the superclass set it.
        if (this.query == null) {
            setViewState(MultiStateView.STATE_EMPTY);
        }
    }

    @Override
    public final void setupController() {
        this.controller = createAdapter();
    }

    @Override
    public final void onPageLoaded() {
        super.onPageLoaded();
        if (this.pageListener != null) {
            // Page 0 is ImageSearchFragment and 1 is any other subclass. onPageLoaded reports the
            // current item count, while onLoadStarted reports 0.
            this.pageListener.onCountChanged(this instanceof ImageSearchFragment ? 0 : 1, this.controller.getItemCount());
        }
    }

    @Override
    public final void onLoadStarted() {
        super.onLoadStarted();
        if (this.pageListener != null) {
            this.pageListener.onCountChanged(this instanceof ImageSearchFragment ? 0 : 1, 0);
        }
    }
}
