/*
 * Base fragment for a paged list with pull-to-refresh. Once the view is created, setupRecyclerView
 * asks the subclass for its controller, makes this fragment the controller's retryPolicy and wraps
 * the controller in a LoadMoreAdapter. The controller then reports back through the load callbacks
 * here. When the controller holds no items, those callbacks switch full-screen states (loading,
 * empty, error); when items are already shown, they use the swipe spinner or a Snackbar instead.
 * Subclasses supply the title and the controller, and may override the layout manager, item
 * decoration, refresh switch and toolbar state code.
 */
package com.velvozo.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.velvozo.R;
import com.velvozo.app.BaseToolbarActivity;
import com.velvozo.cache.network.CompletionCallback;
import com.velvozo.controller.PagedListAdapter;
import com.velvozo.controller.callbacks.SyncCallbacks;
import com.velvozo.model.User;
import com.velvozo.util.UiUtils;
import com.velvozo.widget.AdapterWrapper;
import com.velvozo.widget.LoadMoreAdapter;
import com.velvozo.widget.MultiStateView;

/**
 * Displays a list of photos.
 */
public abstract class NewVelvozoListFragment extends ErrorStateFragment
        implements CompletionCallback, SyncCallbacks {

    @Bind(R.id.fragment_photolist_recyclerview) ObservableRecyclerView mRecyclerView;
    @Bind(R.id.fragment_base_photo_list_swipe_refresh) SwipeRefreshLayout mSwipeRefreshLayout;
    AdapterWrapper adapterWrapper;
    ObservableRecyclerCallback scrollHelper;
    LoadMoreAdapter adapter;
    PagedListAdapter controller;
    public String title;
    protected boolean dataLoaded = false;
    protected android.support.v7.a.ae activity;

    // Reloads the controller's data when refreshing is enabled.
    static void refresh(NewVelvozoListFragment fragment) {
        // A subclass that returns false from isRefreshEnabled turns a pull-to-refresh into a
        // no-op.
        if (fragment.isRefreshEnabled()) {
            fragment.controller.loadPage();
        }
    }

    /**
     * @return whether a refresh may reload the controller's data
     */
    protected boolean isRefreshEnabled() {
        return true;
    }

    public abstract int getTitleResId();

    /**
     * Must assign controller, because setupRecyclerView dereferences it right after calling this.
     */
    public abstract void setupController();

    public final String getTitleText() {
        // A positive resource id wins; 0 falls back to the title field, which may be null.
        return getTitleResId() > 0 ? a(getTitleResId()) : title;
    }

    @Override public void d() {
        super.d();
        // controller stays null until setupController has run, hence the null check.
        if (controller != null) controller.cancelRequests();
    }

    @Override public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (android.support.v7.a.ae) activity;
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
    }

    @Override public View a(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_new_photo_list_layout, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    public android.support.v7.widget.ed createItemDecoration() {
        return null;
    }
    protected final void setupRecyclerView() {
        // Order matters: setupController must run first, because the next line and the adapter
        // both use controller.
        setupController();
        controller.retryPolicy = this;
        mRecyclerView.setLayoutManager(createLayoutManager());
        adapter = new LoadMoreAdapter(activity, controller,
                new NewVelvozoListLoadMoreListener(this), R.layout.loading_view);
        mRecyclerView.setAdapter(adapter);
        // adapterWrapper is optional; when present, it receives the recycler after the adapter is
        // installed.
        if (adapterWrapper != null) adapterWrapper.a(mRecyclerView);
    }

    public android.support.v7.widget.ee createLayoutManager() {
        return new LinearLayoutManager(1);
    }
    @Override public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        mSwipeRefreshLayout.setOnRefreshListener(new NewVelvozoListRefreshListener(this));
        // createItemDecoration is called twice, so an override that builds a new object on each
        // call produces two, and only the second is added.
        if (createItemDecoration() != null) mRecyclerView.a(createItemDecoration(), -1);
        setupRecyclerView();
        // scrollHelper, when set, receives the recycler only after its adapter exists.
        if (scrollHelper != null) scrollHelper.onRecyclerReady(mRecyclerView);
    }

    @Override public final void onRequestFinished() {
        // Responses can arrive after the view or activity is gone, so all four checks must pass
        // before the spinner is touched.
        if (i() && f() != null && !f().isFinishing() && mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override public void onLoadStarted() {
        // With no items yet, the full-screen loading state replaces the spinner; with items
        // already shown, the spinner appears over them instead.
        if (controller.isEmpty()) {
            mSwipeRefreshLayout.setRefreshing(false);
            setViewState(MultiStateView.STATE_LOADING);
        } else {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override public void onListEmpty() {
        // Checked again so that an empty signal never hides items that are already displayed.
        if (controller.isEmpty()) setViewState(MultiStateView.STATE_EMPTY);
    }

    @Override public void onPageLoaded() {
        setViewState(MultiStateView.STATE_CONTENT);
        // The footer row is shown after every page until onLastPageLoaded hides it.
        adapter.setFooterVisible(true);
    }

    @Override public final void onLastPageLoaded() {
        adapter.setFooterVisible(false);
        adapter.a.b();
    }

    @Override public final void onLoginError() {
        User.logoutUser(activity, true);
    }

    /**
     * Returns true for every error. It first hides the footer, then shows the error as the
     * full-screen error state when the list is empty (only if that state is not already set), or
     * as a Snackbar over R.id.container when items exist.
     */
    @Override public final boolean shouldRetry(VolleyError error) {
        adapter.setFooterVisible(false);
        if (controller.isEmpty()) {
            if (MultiStateView.STATE_ERROR != stateView.viewState) {
                // Sets the view state directly and refreshes it with the error and retryCallback,
                // instead of going through setViewState.
                stateView.viewState = MultiStateView.STATE_ERROR;
                stateView.updateVisibility(error, retryCallback);
            }
        } else {
            Snackbar.a(activity.findViewById(R.id.container),
                    UiUtils.getErrorMessage(activity, error), -1).a();
        }
        return true;
    }

    @Override public final void onLoadFailed(String message) {
        // Uses the same empty/non-empty split as shouldRetry, but with a plain message and
        // setViewState.
        if (controller.isEmpty()) {
            setViewState(MultiStateView.STATE_ERROR);
        } else {
            Snackbar.a(activity.findViewById(R.id.container), message, -1)
                    .a();
        }
    }

    /**
     * The default code 0 is what notifyStateChanged passes to the toolbar unless a subclass
     * overrides this method.
     */
    public int getStateCode() {
        return 0;
    }

    /**
     * Casts the stored activity to BaseToolbarActivity, so it throws ClassCastException on any
     * other host.
     */
    public final void notifyStateChanged() {
        ((BaseToolbarActivity) this.activity).toolbar.updateButtons(getStateCode());
    }
}
