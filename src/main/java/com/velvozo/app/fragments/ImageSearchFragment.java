/*
 * Runs the photo search list on top of SearchListFragment and lets results be saved to storage.
 * onSaveImage starts DownloadImageService at once when write permission is held. Otherwise it
 * keeps the URL and either shows an explanation dialog, whose PermissionRationaleCallback then
 * asks for the permission, or asks directly, both with request code 1. The result handler a(int,
 * String[], int[]) later starts the stored download or shows a permission dialog.
 */
package com.velvozo.app.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.velvozo.R;
import com.velvozo.controller.FeedListAdapter;
import com.velvozo.controller.ImageSaveListener;
import com.velvozo.controller.PagedListAdapter;
import com.velvozo.model.RequestType;
import com.velvozo.services.DownloadImageService;
import com.velvozo.util.UiUtils;

public final class ImageSearchFragment extends SearchListFragment implements ImageSaveListener {

  /**
   * Holds only the latest request, so a second save before the permission answer replaces the
   * first URL.
   */
  private String pendingDownloadUrl;

  public static ImageSearchFragment newInstance(PageCountListener listener, String startQuery) {
    Bundle args = new Bundle();
    // A null query leaves extra_start_query absent from the arguments.
    if (startQuery != null) {
      args.putString("extra_start_query", startQuery);
    }

    ImageSearchFragment fragment = new ImageSearchFragment();
    // The listener is set on the instance, not in the Bundle.
    fragment.pageListener = listener;
    fragment.f(args);
    return fragment;
  }

  @Override public RequestType getRequestType() {
    return RequestType.PHOTO_SEARCH;
  }

  @Override public PagedListAdapter createAdapter() {
    return new FeedListAdapter(
        activity, getRequestType(),
        query, this, this, stateView, mRecyclerView);
  }

  /**
   * With write permission the download starts at once. Otherwise it is kept in pendingDownloadUrl
   * until the permission result arrives.
   */
  @Override public void onSaveImage(String imageUrl) {
    if (UiUtils.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      DownloadImageService.startDownload(activity, imageUrl);
    } else {
      this.pendingDownloadUrl = imageUrl;
      // When a(...) is false the dialog comes first; when true the permission is requested at
      // once. Both paths use request code 1.
      if (!a(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        com.afollestad.materialdialogs.m dialog = new com.afollestad.materialdialogs.m(activity)
            .a(R.string.Error)
            .b(R.string.write_external_storage_not_granted)
            .c(R.string.ok)
            .a(new PermissionRationaleCallback(this));
        dialog.h();
      } else {
        this.a(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
      }
    }
  }

  @Override
  public void a(int requestCode, String[] permissions,
                                         int[] grantResults) {
    switch (requestCode) {
      // Code 1 is the code used by both request paths in onSaveImage and by
      // PermissionRationaleCallback.
      case 1: {
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          // permission was granted, yay!
          DownloadImageService.startDownload(activity, pendingDownloadUrl);
        } else {
          // On denial or cancellation pendingDownloadUrl stays set, but no download starts.
          UiUtils.showPermissionDialog(activity);
        }
        break;
      }
      default:
        // Any other request code goes to the superclass unchanged.
        super.a(requestCode, permissions, grantResults);
    }
  }
}
