/*
 * Base dialog fragment for a paged list. It keeps the attached activity as callbacks.
 * onViewCreated then builds a LoadMoreAdapter from that activity and the controller, installs it
 * in the recycler view and starts loading the first page.
 */
package com.velvozo.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.velvozo.R;
import com.velvozo.app.BaseToolbarActivity;
import com.velvozo.controller.PagedListAdapter;
import com.velvozo.controller.callbacks.SyncCallbacks;
import com.velvozo.widget.LoadMoreAdapter;

/**
 * Displays a list of photos.
 */
public abstract class NewVelvozoListDialogFragment extends ErrorStateDialogFragment
        implements SyncCallbacks {

    final protected Handler handler = new Handler();
    @Bind(R.id.fragment_photolist_recyclerview) ObservableRecyclerView mRecyclerView;
    LoadMoreAdapter adapter;
    protected BaseToolbarActivity callbacks;
    protected boolean loaded = false;
    /**
     * Never assigned in this class; it must be set before onViewCreated, which calls loadPage on
     * it.
     */
    PagedListAdapter controller;

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host is not a BaseToolbarActivity; the adapter later
        // receives this reference.
        callbacks = (BaseToolbarActivity) activity;
    }

    @Override public void onDetach() {
        super.onDetach();
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        stateView.setViewState(3);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_new_photo_list_layout, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(1));
        // The adapter uses R.layout.loading_view as its loading row and reports to a listener that
        // holds this fragment.
        adapter = new LoadMoreAdapter(callbacks, controller,
                new NewVelvozoListDialogLoadListener(this), R.layout.loading_view);
        mRecyclerView.setAdapter(adapter);
        // Loading starts only after the adapter is attached to the recycler view.
        controller.loadPage();
    }
}
