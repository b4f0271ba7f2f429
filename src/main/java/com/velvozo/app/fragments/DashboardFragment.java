/*
 * Shows a photo list through a FeedListAdapter, with a floating menu for camera or gallery
 * capture. Arguments read in a(Bundle) choose the RequestType and id that setupController hands to
 * the adapter. Between b() and c() the fragment is registered on the bus and installed as the
 * host's backHandler. Capture and image saving share one permission flow: a missing camera or
 * storage permission leads to a request with code 2 or 1, and the result resumes either the
 * pending download or the capture from the remembered button.
 */
package com.velvozo.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvozo.AnalyticsTrackers;
import com.velvozo.R;
import com.velvozo.app.BackPressHandler;
import com.velvozo.app.BaseToolbarActivity;
import com.velvozo.app.NewPhotoCaptureActivity;
import com.velvozo.controller.FeedListAdapter;
import com.velvozo.controller.ImageSaveListener;
import com.velvozo.model.Config;
import com.velvozo.model.RequestType;
import com.velvozo.model.UploadFinished;
import com.velvozo.services.DownloadImageService;
import com.velvozo.util.BusProvider;
import com.velvozo.util.UiUtils;
import com.velvozo.widget.MultiStateView;
import com.velvozo.widget.fab.FloatingActionButton;
import com.velvozo.widget.fab.FloatingActionMenu;
import com.velvozo.widget.fab.HideAnimationListener;
import com.velvozo.widget.fab.Label;

/**
 * Feed list with a floating capture menu; it also serves as back handler and hashtag listener for
 * the hosting BaseToolbarActivity.
 */
public class DashboardFragment extends NewVelvozoListFragment implements View.OnClickListener,
    BackPressHandler, ImageSaveListener {

  @Bind(R.id.main_fab)
  FloatingActionMenu mMainFab;

  @Bind(R.id.fab_select_from_camera)
  FloatingActionButton mCameraFab;

  @Bind(R.id.dashboard_fab_container)
  public CoordinatorLayout mCoordinatorLayout;

  /**
   * Set in a(Bundle), DASHBOARD unless a valid type ordinal is given; it also selects which empty
   * view onListEmpty shows.
   */
  private RequestType requestType;

  /**
   * Album, category or photo id for the three matching types; stays null for every other type.
   */
  private String requestId;

  /**
   * URL waiting on storage permission; captureImage sets it to null, so a later code-1 grant
   * resumes capture instead of a download.
   */
  private String pendingDownloadUrl;

  /**
   * Button of the last capture attempt; null when capture started from the empty view's
   * take-picture row.
   */
  private View captureView;

  public static DashboardFragment newInstance() {
    Bundle args = new Bundle();
    DashboardFragment fragment = new DashboardFragment();
    fragment.f(args);
    return fragment;
  }

  /**
   * The unbind runs after the parent's teardown and sets mMainFab, mCameraFab and
   * mCoordinatorLayout back to null.
   */
  @Override public final void d() {
    super.d();
    ButterKnife.unbind(this);
  }

  @Override public final void onPageLoaded() {
    super.onPageLoaded();
    // The cast assumes setupController's FeedListAdapter is still the controller; its full item
    // list goes to the bus after each page.
    BusProvider.getBus().c(((FeedListAdapter) controller).getItems());
  }

  /**
   * For the dashboard, the empty state is shown only if the controller really holds no items. For
   * any other type, R.layout.empty_view replaces the state view's empty view: the inflater is
   * created once on demand, and the old empty view is removed before the new one is added, so two
   * are never attached.
   */
  @Override public final void onListEmpty() {
    if (requestType == RequestType.DASHBOARD) {
      if (controller.isEmpty()) {
        setViewState(MultiStateView.STATE_EMPTY);
      }
    } else {
      MultiStateView stateView = this.stateView;
      if (stateView.inflater == null) {
        stateView.inflater = LayoutInflater.from(stateView.getContext());
      }
      View emptyView = stateView.inflater.inflate(R.layout.empty_view, stateView, false);
      if (stateView.emptyView != null) {
        stateView.removeView(stateView.emptyView);
      }
      stateView.emptyView = emptyView;
      stateView.addView(stateView.emptyView);
      stateView.setViewState(MultiStateView.STATE_EMPTY);
    }
  }

  // set by the first back press and cleared when its snackbar goes away
  boolean backPressedOnce = false;

  /**
   * Returns true when the press is consumed. An open fab menu is closed first. Otherwise the first
   * press shows an exit hint and is consumed; a second press while the flag is still set resets it
   * and returns false, leaving the press to the caller.
   */
  @Override public final boolean handleBackPressed() {
    if (mMainFab.opened) {
      mMainFab.close(true);
      return true;
    } else {
      if (backPressedOnce) {
        backPressedOnce = false;
      } else {
        backPressedOnce = true;
        // The hint anchors to mCoordinatorLayout only in STATE_CONTENT; empty, error or loading
        // states anchor it to stateView.
        Snackbar snackbar = Snackbar.a(
            stateView.getViewState() == MultiStateView.STATE_CONTENT ? mCoordinatorLayout : stateView, 
            R.string.press_again_to_exit, 0);
        snackbar.c = new ExitHintCallback(this);
        Snackbar snackbar1 = snackbar.a(R.string.exit, new ExitClickListener(this));
        snackbar1.b.getActionView().setTextColor(0xFFFF0000);
        snackbar1.a();
        return true;
      }
    }
    return false;
  }

  /**
   * A null event, or one without a photo, rebuilds the list. Otherwise the photo goes in at index
   * 0 only when the controller is a FeedListAdapter, i() is true and the recycler view exists, and
   * mRecyclerView.a is then called with that same 0; if any check fails nothing happens.
   */
  public final void onUploadFinished(UploadFinished event) {
    if (event == null || event.mPhoto == null) {
      setupRecyclerView();
    } else if (controller instanceof FeedListAdapter && i()
        && mRecyclerView != null) {
      controller.insertItem(event.mPhoto, 0);
      mRecyclerView.a(0);
    }
  }

  public final void reload() {
    setupRecyclerView();
  }

  public final void showUploadSnackbar(UploadFinished event) {
    com.velvozo.util.UiUtils.showUploadSuccess(mCoordinatorLayout, LayoutInflater.from(activity),
        event.photoPath, new UploadFinishedListener(this, event));
  }

  /**
   * The type argument is an ordinal into RequestType.values(); an out-of-range value throws and
   * the catch keeps DASHBOARD and a null requestId. Only the album, category and single-photo
   * types read an id key, so for example CATEGORY_PHOTOS's ordinal sets requestId from
   * EXTRA_CATEGORY_ID. The title falls back to the dashboard string when its key is absent.
   */
  @Override public final void a(Bundle onCreate) {
    super.a(onCreate);
    requestType = RequestType.DASHBOARD;
    try {
      int type = r.getInt("velvozo.intent.EXTRA_REQUEST_TYPE");
      requestType = RequestType.values()[type];
      if (requestType == RequestType.PROFILE_ALBUMS_PHOTOS) {
        requestId = r.getString("velvozo.intent.EXTRA_ALBUM_ID");
      } else if (requestType == RequestType.CATEGORY_PHOTOS) {
        requestId = r.getString("velvozo.intent.EXTRA_CATEGORY_ID");
      } else if (requestType == RequestType.SINGLE_PHOTO) {
        requestId = r.getString("velvozo.intent.EXTRA_PHOTO_ID");
      }
      title = r.getString("velvozo.intent.EXTRA_SREEN_TITLE", a(R.string.dashboard));
    } catch (Exception ex) {
      // missing or invalid arguments keep the defaults
    }
  }

  @Override public final void n() {
    super.n();
  }

  /**
   * Sets the toolbar title and logs the screen; assumes the host is a BaseToolbarActivity.
   */
  @Override public final void d(Bundle savedInstanceState) {
    super.d(savedInstanceState);
    ((BaseToolbarActivity) activity).toolbar.setTitle(getTitleText());
    AnalyticsTrackers.getInstance().trackScreen("Dashboard");
  }

  /**
   * Camera is checked before storage, and each pass deals with one permission only; the permission
   * result calls captureImage again with captureView, so a capture lacking both permissions goes
   * through code 2 and then code 1. When a(permission) is false a caution dialog is shown instead
   * of a request.
   */
  @OnClick({R.id.fab_select_from_gallery, R.id.fab_select_from_camera})
  void captureImage(View view) {
    mMainFab.close(false);
    // Kept so the capture resumes from this button once the permissions are granted.
    captureView = view;
    pendingDownloadUrl = null;
    if (!com.velvozo.util.UiUtils.hasPermission(activity, android.Manifest.permission.CAMERA)) {
      if (!a(android.Manifest.permission.CAMERA)) {
        new com.afollestad.materialdialogs.m(activity).a(R.string.caution)
            .b(R.string.camera_permission_caution)
            .c(R.string.ok)
            .a(new CameraPermissionDialogCallback(this)).h();
      } else {
        a(new String[]{android.Manifest.permission.CAMERA}, 2);
      }

    } else if (!com.velvozo.util.UiUtils.hasPermission(activity,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      if (!a(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        new com.afollestad.materialdialogs.m(activity).a(R.string.caution)
            .b(R.string.externalstorage_permission_caution)
            .c(R.string.ok)
            .a(new StoragePermissionDialogCallback(this)).h();
      } else {
        a(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
      }

    } else {
      // With both permissions held, CAPTURE_TYPE is 0 for the camera button and 1 for any other
      // button; a null view adds no CAPTURE_TYPE extra.
      Intent intent = new Intent(activity, NewPhotoCaptureActivity.class);
      if (view != null) {
        intent.putExtra("CAPTURE_TYPE", view.getId() ==
            R.id.fab_select_from_camera ? 0 : 1);
      }
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      a(intent);
    }
  }

  /**
   * Registers on the bus and claims the host's backHandler; c() undoes both, so the two must stay
   * paired. The cast requires f() to return a BaseToolbarActivity.
   */
  @Override public final void b() {
    super.b();
    BusProvider.getBus().a(this);
    ((BaseToolbarActivity) f()).backHandler = this;
  }

  @Override public final void c() {
    super.c();
    BusProvider.getBus().b(this);
    ((BaseToolbarActivity) f()).backHandler = null;
  }

  @Override public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_dashboard, container, false);
    ButterKnife.bind(this, v);
    return v;
  }

  /**
   * Runs after the parent's view setup, so mRecyclerView and stateView are already there. Calling
   * onNewConfigReceived(null) applies the fab setup once at start.
   */
  @Override public final void a(View view, Bundle savedInstanceState) {
    super.a(view, savedInstanceState);
    final Context context = f();
    // On devices without a camera feature, the camera button and its label get hide(false), but
    // only if the button is not already hidden or gone, and a HideAnimationListener is attached to
    // its hide animation.
    if (!context.getPackageManager()
        .hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
      FloatingActionButton button = ButterKnife.findById(view,
          R.id.fab_select_from_camera);
      if (!button.isHidden() && button.getVisibility() != View.GONE) {
        button.hide(false);
        Label label = button.getLabelView();
        if (label != null) {
          label.hide(false);
        }
        button.getHideAnimation().setAnimationListener(new HideAnimationListener(button));
      }
    }
    mMainFab.setClosedOnTouchOutside(true);
    onNewConfigReceived(null);
    mRecyclerView.setScrollViewCallbacks(new FabScrollListener(this));

    View emptyView = stateView.getViewForState(MultiStateView.STATE_EMPTY);
    // The four shortcut rows are wired to onClick only if the state view already holds an empty
    // view at this point.
    if (emptyView != null) {
      emptyView.findViewById(R.id.popularsParent).setOnClickListener(this);
      emptyView.findViewById(R.id.categoriesParent).setOnClickListener(this);
      emptyView.findViewById(R.id.changeProfilePicParent).setOnClickListener(this);
      emptyView.findViewById(R.id.takePictureParent).setOnClickListener(this);
    }
    notifyStateChanged();
  }

  @Override public final int getStateCode() {
    return 7;
  }

  /**
   * Populars opens a StaggeredListFragment whose arguments use the same type and title keys
   * a(Bundle) reads, here POPULAR's ordinal. The profile-picture row passes
   * ProfileSettingsFragment with tag SettingsFragment and container content_frame through the
   * chain started from activity.b_(). Take-picture calls captureImage(null).
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.popularsParent: {
        Fragment popularsFragment = new StaggeredListFragment();
        Bundle args = new Bundle();
        args.putInt("velvozo.intent.EXTRA_REQUEST_TYPE", RequestType.POPULAR.ordinal());
        args.putString("velvozo.intent.EXTRA_SREEN_TITLE", e().getString(R.string.popular));
        popularsFragment.f(args);
        ((BaseToolbarActivity) activity).showFragment(popularsFragment, true);
        break;
      }
      case R.id.categoriesParent:
        ((BaseToolbarActivity) activity).showFragment(new CategoryListFragment(), true);
        break;
      case R.id.changeProfilePicParent: {
        activity.b_().a().a((String) null).b(R.id.content_frame, ProfileSettingsFragment.newInstance(),
            "SettingsFragment").b();
        break;
      }
      case R.id.takePictureParent:
        captureImage(null);
        break;
    }
  }

  @com.e.a.l
  public void onNewConfigReceived(Config config) {
    // View.post defers ConfigFabRunnable to the UI thread's queue instead of running it inside the
    // caller.
    mMainFab.post(new ConfigFabRunnable(this));
  }

  @Override public final void a(int requestCode, int resultCode, Intent data) {
    super.a(requestCode, resultCode, data);
    // Only request code 3 with RESULT_OK shows the upload-queued snackbar; any other code or
    // result goes only to the parent.
    if ((requestCode != 4 || data == null) && requestCode == 3 && resultCode == Activity.RESULT_OK) {
      Snackbar.a(mCoordinatorLayout, R.string.upload_added_to_queue, -1).a();
    }
  }

  @Override public final int getTitleResId() {
    return -1;
  }

  /**
   * Relies on a(Bundle) having already set requestType and requestId; the fragment itself fills
   * two listener slots.
   */
  @Override public final void setupController() {
    controller = new FeedListAdapter(activity, requestType, requestId, this, this,
        mCoordinatorLayout, mRecyclerView);
  }

  /**
   * Starts the download at once if storage is granted. Otherwise the URL is kept so the code-1
   * result can start it, and either an error dialog or a permission request follows, depending on
   * a(permission).
   */
  @Override public final void onSaveImage(String imageUrl) {
    if (UiUtils.hasPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      DownloadImageService.startDownload(activity, imageUrl);
    } else {
      pendingDownloadUrl = imageUrl;
      if (!a(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        new com.afollestad.materialdialogs.m(activity).a(R.string.Error).b(R.string.write_external_storage_not_granted).c(R.string.ok)
            .a(new DownloadPermissionDialogCallback(this)).h();
      } else {
        a(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
      }
    }
  }

  /**
   * Code 1 serves storage requests from both captureImage and onSaveImage; pendingDownloadUrl
   * tells them apart and is cleared once used. An empty grant array, as when the request is
   * cancelled, counts as a denial. Code 1 returns before the parent call, while code 2 and any
   * other code reach super.
   */
  @Override public final void a(int requestCode, String[] permissions, int[] grantResults) {
    switch (requestCode) {
      case 1:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          if (pendingDownloadUrl != null) {
            DownloadImageService.startDownload(activity, pendingDownloadUrl);
            pendingDownloadUrl = null;
          } else {
            captureImage(captureView);
          }
        } else {
          Snackbar.a(mCoordinatorLayout, R.string.externalstorage_permission_failed, -1).a();
        }
        return;
      case 2:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          captureImage(captureView);
        } else {
          Snackbar.a(mCoordinatorLayout, R.string.camera_permission_failed, -1).a();
        }
    }
    super.a(requestCode, permissions, grantResults);
  }
}
