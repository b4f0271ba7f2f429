/*
 * On each a() call, runs fragment.k().a(fragment) again, the same call the fragment makes during
 * view setup.
 */
package com.velvozo.app.fragments;

final class UploadQueueRefreshListener implements android.support.v4.widget.bp {

  private final UploadQueueFragment fragment;

  UploadQueueRefreshListener(UploadQueueFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void a() {
    fragment.k().a(fragment);
  }
}
