/*
 * Shows, as a paged list, the users who liked one photo. The view setup builds the first-page URL
 * from the photo id argument and places the item adapter inside a LoadMoreAdapter with a loading
 * footer. Each page is fetched by loadUsersList as a tagged Gson request; onResponse appends the
 * users, stores the next-page URL in pagingUrl for the next load, and hides the footer once no
 * forward link remains. Failures offer a snackbar with a try-again action.
 */
package com.velvozo.app.fragments;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.velvozo.R;
import com.velvozo.cache.network.CompletionCallback;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.api.request.GsonRequest;
import com.velvozo.model.VelvozoUser;
import com.velvozo.model.VelvozoUsersList;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;
import com.velvozo.widget.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public class LikersListFragment extends Fragment implements Response.ErrorListener,
    Response.Listener<VelvozoUsersList>, CompletionCallback {

  @Bind(R.id.fragment_photolist_recyclerview)
  ObservableRecyclerView mRecyclerView;

  @Bind(R.id.fragment_base_photo_list_swipe_refresh)
  SwipeRefreshLayout mSwipeRefreshLayout;

  @Bind(R.id.root_layout)
  CoordinatorLayout mCoordinatorLayout;

  /**
   * URL of the next page; starts equal to requestUrl and is replaced by each reply's
   * pagingForward, which is empty or null on the last page.
   */
  String pagingUrl;
  com.mikepenz.a.a.a_2<VelvozoUser> itemAdapter;

  static void loadUsersList(LikersListFragment fragment) {
    // The start task is posted only when the layout's a flag is clear, mirroring onRequestFinished,
    // which stops only when it is set.
    if (!fragment.mSwipeRefreshLayout.a) {
      fragment.mSwipeRefreshLayout.post(new LikersStartRefreshTask(fragment));
    }
    // The fragment is passed once for each of its three callback roles, so onResponse,
    // onErrorResponse and onRequestFinished all run on it.
    Request request = new GsonRequest<>(fragment.pagingUrl, VelvozoUsersList.class, fragment, fragment,
        fragment, null);
    // the tag lets o() cancel pending requests
    request.setTag("req_likers_list");
    RequestManager.getInstance().addRequest(request);
  }

  public static LikersListFragment newInstance(String photoId) {
    Bundle bundle = new Bundle();
    // The view setup reads the photo id back from this key to build the request URL.
    bundle.putString("extra_photo_id", photoId);
    LikersListFragment fragment = new LikersListFragment();
    fragment.f(bundle);
    return fragment;
  }

  @Override public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_likers_list, container, false);
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  /**
   * First-page URL built from the photo id; pagingUrl starts from it and then advances.
   */
  String requestUrl;
  LoadMoreAdapter adapter;

  @Override public final void o() {
    super.o();
    // Volley does not call listeners of cancelled requests, so no late reply reaches onResponse
    // after this.
    RequestManager.getInstance().getRequestQueue().cancelAll("req_likers_list");
  }

  @Override public final void a(View view, Bundle savedInstanceState) {
    super.a(view, savedInstanceState);
    String photoId = r.getString("extra_photo_id");
    requestUrl = RequestURI.get(RequestType.PHOTO_LIKE_LIST, photoId);
    pagingUrl = requestUrl;

    LinearLayoutManager rlm = new LinearLayoutManager();
    mRecyclerView.setLayoutManager(rlm);

    itemAdapter = new com.mikepenz.a.a.a_2<VelvozoUser>();
    itemAdapter.i = new LikerClickListener(this);
    mRecyclerView.setItemAnimator(new android.support.v7.widget.bu());
    adapter = new LoadMoreAdapter(f(), itemAdapter, new
        LikersLoadMoreListener(this), R.layout.loading_view);
    mRecyclerView.setAdapter(adapter);

    mSwipeRefreshLayout.setOnRefreshListener(new LikersRefreshListener(this));
  }

  /**
   * Appends in place on the item adapter's internals: the new users go into items.d and through
   * items.a one by one, and the start index is read from items.c.a() only after they are added.
   * For a page of 20 users, size is 20, and f, g and c all receive that start and 20.
   */
  @Override public void onResponse(VelvozoUsersList response) {
    com.mikepenz.a.a.a_2<VelvozoUser> itemAdapter = this.itemAdapter;
    ArrayList photolikelist = response.photolikelist;
    com.mikepenz.a.a.b_2<VelvozoUser> items = itemAdapter.m;
    // A null photolikelist skips the append but still updates pagingUrl; response.ui must be
    // non-null, or this throws.
    if (photolikelist != null) {
      if (items.e) {
        com.mikepenz.a.c.b_2.a(photolikelist);
      }
      items.d.addAll(photolikelist);
      if (photolikelist != null) {
        Iterator iterator = photolikelist.iterator();
        while (iterator.hasNext()) {
          ((com.mikepenz.a.a_2) items).a((com.mikepenz.a.q) iterator.next());
        }
      }
      com.mikepenz.a.b_2<VelvozoUser> fastAdapter = items.c;
      int start = items.c.a();
      int size = photolikelist.size();
      fastAdapter.f = com.mikepenz.a.c.a_2.a(fastAdapter.f, start, size);
      fastAdapter.g = com.mikepenz.a.c.a_2.a(fastAdapter.g, start, size);
      fastAdapter.c(start, size);
      fastAdapter.b();
    }
    pagingUrl = response.ui.pagingForward;
    // An empty or null forward link marks the last page: the footer is hidden and adapter.a.b() is
    // called. Otherwise the footer stays so loading more can request pagingUrl.
    if (TextUtils.isEmpty(pagingUrl)) {
      adapter.setFooterVisible(false);
      adapter.a.b();
    } else {
      adapter.setFooterVisible(true);
    }
  }

  @Override public final void onRequestFinished() {
    if (mSwipeRefreshLayout.a) {
      // The stop task runs 1000 ms later instead of at once.
      mSwipeRefreshLayout.postDelayed(new LikersStopRefreshTask(this), 1000);
    }
  }

  @Override public void onErrorResponse(VolleyError error) {
    error.printStackTrace();
    // The snackbar appears only while i() is true; it is indefinite, so it stays until dismissed
    // or its try_again action runs LikersReloadListener.
    if (i()) {
      Snackbar s = Snackbar.a(mCoordinatorLayout, R.string.server_error_retry,
          Snackbar.LENGTH_INDEFINITE);
      s.a(R.string.try_again, new LikersReloadListener(this));
      s.a();
    }
  }
}
