package com.velvozo.app.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.velvozo.R;
import com.velvozo.controller.ItemClickCallback;
import com.velvozo.controller.NewPhotoInQueueListAdapter;
import com.velvozo.controller.NewPhotoInQueueListAdapter$PhotoInQueueHolder;
import com.velvozo.db.upload_queue.UploadQueueContract;
import com.velvozo.model.UploadProgress;
import com.velvozo.util.BusProvider;
import com.velvozo.widget.MultiStateView;

import java.util.ArrayList;

/**
 * Lists queued uploads from UploadQueueContract, leaving out rows with status 2. Live progress
 * arrives as bus events.
 */
public final class UploadQueueFragment extends NewVelvozoListFragment implements
    android.support.v4.app.aw,
    ItemClickCallback {

  /**
   * Created when the view is set up. setupController leaves the inherited controller unset, and
   * this adapter is used instead.
   */
  NewPhotoInQueueListAdapter adapter2;

  @Override public int getTitleResId() {
    return R.string.upload_queue;
  }

  @Override public void setupController() {
    // no-op
  }

  /**
   * Bus registration here pairs with the unregistration in c(). Progress events arrive only
   * between the two.
   */
  @Override public void b() {
    super.b();
    BusProvider.getBus().a(this);
  }

  @Override public void c() {
    super.c();
    BusProvider.getBus().b(this);
    // Stored progress is dropped together with the bus registration. After a return, rows show no
    // progress until new events arrive.
    adapter2.progressMap.clear();
  }

  public static UploadQueueFragment newInstance() {
    Bundle args = new Bundle();
    UploadQueueFragment fragment = new UploadQueueFragment();
    fragment.f(args);
    return fragment;
  }

  /**
   * Stores progress by photo id, then finds that id's adapter position by a linear scan. pos stays
   * -1 when no row has that id.
   */
  @com.e.a.l public void onPhotoUploadProgress(UploadProgress progress) {
    adapter2.progressMap.put(progress.photoId, progress.progress);
    int pos = -1;
    long itemId = progress.photoId;
    int adapterPos = 0;
    while (adapterPos < adapter2.d()) {
      if (adapter2.a(adapterPos) == itemId) {
        pos = adapterPos;
        break;
      }
      ++adapterPos;
    }
    if (pos != -1) adapter2.b_(pos);
  }

  /**
   * Builds the adapter, starts the cursor load and attaches swipe handling.
   */
  @Override public void a(View view, Bundle savedInstanceState) {
    stateView = (MultiStateView) view.findViewById(R.id.activity_base_multiStateView);
    adapter2 = new NewPhotoInQueueListAdapter(activity, this);
    mRecyclerView.setLayoutManager(createLayoutManager());
    mRecyclerView.setAdapter(adapter2);
    mSwipeRefreshLayout.setOnRefreshListener(new UploadQueueRefreshListener(this));
    k().a(this);

    android.support.v7.widget.a.a_2 touchHelper =
        new android.support.v7.widget.a.a_2(new SwipeDeleteCallback(this));
    ObservableRecyclerView recyclerView = mRecyclerView;
    // attach the swipe helper to the list, detaching it from any earlier list first
    if (touchHelper.o != recyclerView) {
      // Detaching undoes every registration made by the attach branch below: decoration, touch
      // listener, child attach list and pending state.
      if (touchHelper.o != null) {
        RecyclerView oldList = touchHelper.o;
        if (oldList.e != null) {
          oldList.e.a("Cannot remove item decoration during a scroll  or layout");
        }
        oldList.f_3.remove(touchHelper);
        if (oldList.f_3.isEmpty()) {
          oldList.setWillNotDraw(android.support.v4.view.bq.a((View) oldList) == 2);
        }
        oldList.h();
        oldList.requestLayout();
        RecyclerView touchList = touchHelper.o;
        android.support.v7.widget.eh touchListener = touchHelper.u;
        touchList.g_3.remove(touchListener);
        if (touchList.h == touchListener) {
          touchList.h = null;
        }
        RecyclerView childList = touchHelper.o;
        if (childList.k != null) {
          childList.k.remove(touchHelper);
        }
        for (int i = touchHelper.m.size() - 1; i >= 0; i--) {
          android.support.v7.widget.a.g.c(touchHelper.m.get(0).h);
        }
        touchHelper.m.clear();
        touchHelper.r = null;
        touchHelper.s = -1;
        touchHelper.a();
      }
      touchHelper.o = recyclerView;
      if (touchHelper.o != null) {
        // Touch slop comes from the new list's context, so drag thresholds match that display's
        // density.
        touchHelper.n = ViewConfiguration.get(touchHelper.o.getContext()).getScaledTouchSlop();
        touchHelper.o.a(touchHelper, -1);
        RecyclerView touchList = touchHelper.o;
        android.support.v7.widget.eh touchListener = touchHelper.u;
        touchList.g_3.add(touchListener);
        RecyclerView childList = touchHelper.o;
        // The child attach list is created on first use.
        if (childList.k == null) {
          childList.k = new ArrayList<>();
        }
        childList.k.add(touchHelper);
        // The gesture detector is created once and kept across later attaches.
        if (touchHelper.t == null) {
          touchHelper.t = new android.support.v4.view.q(touchHelper.o.getContext(),
              new android.support.v7.widget.a.j(touchHelper, (byte) 0));
        }
      }
    }
  }

  @Override public void onViewClick(View view) {
    NewPhotoInQueueListAdapter$PhotoInQueueHolder holder = (NewPhotoInQueueListAdapter$PhotoInQueueHolder) view.getTag();
    // The position comes from the clicked row's view. The cursor is moved there before status is
    // read.
    int itemPos = mRecyclerView.c(holder.itemView);
    long itemId = adapter2.a(itemPos);
    Cursor cur = adapter2.cursor;
    cur.moveToPosition(itemPos);
    int currentStatus =
        cur.getInt(cur.getColumnIndex("status"));
    // Status 1 offers a retry and 0 offers a cancel. Status 4 does nothing. Any other status
    // deletes the row at once, with no dialog.
    switch (currentStatus) {

      case 1:
        new com.afollestad.materialdialogs.m(activity)
            .a(R.string.upload_retry)
            .b(R.string.action_retry_image_upload_msg)
            .c(R.string.yes)
            .d(R.string.cancel)
            .a(new RetryUploadDialogCallback(this, itemId)).h();
        break;

      case 4:
        // no-op
        break;

      case 0:
        new com.afollestad.materialdialogs.m(activity)
            .a(R.string.action_cancel_image_upload_title)
            .b(R.string.remove_from_upload_queue)
            .c(R.string.yes)
            .d(R.string.cancel)
            .a(new CancelUploadDialogCallback(this, itemId)).h();
        break;

      default:
        activity.getContentResolver().delete(UploadQueueContract.CONTENT_URI,
            "_id =? ",
            new String[]{String.valueOf(itemId)});
        break;
    }
  }

  @Override public android.support.v4.b.n<Cursor> a() {
    // State 3 is shown while loading. Rows with status 2 are skipped, and the newest last_update
    // comes first.
    setViewState(3);
    return new android.support.v4.b.h(
        activity,
        UploadQueueContract.CONTENT_URI,
        "status <> ?",
        new String[]{"2"},
        "last_update DESC");
  }

  @Override
  public void l_() {
    // The old cursor is released on reset. updateState treats null as empty and shows state 2.
    adapter2.swapCursor(null);
    updateState(null);
  }

  /**
   * Stops the spinner if it is running. Then shows 2 for a null or empty cursor and 0 otherwise.
   */
  private void updateState(Cursor data) {
    if (mSwipeRefreshLayout.a) {
      mSwipeRefreshLayout.setRefreshing(false);
    }

    if (data == null || data.getCount() == 0) {
      setViewState(2);
    } else {
      setViewState(0);
    }
  }

  @Override public void a(Object obj) {
    final Cursor data = (Cursor) obj;
    // The new cursor is swapped in before the state update, which reads its count.
    adapter2.swapCursor(data);
    updateState(data);
  }
}
