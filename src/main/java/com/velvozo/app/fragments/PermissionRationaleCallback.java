/*
 * On a(dialog), asks the ImageSearchFragment for WRITE_EXTERNAL_STORAGE with request code 1, the
 * code its result handler waits for.
 */
package com.velvozo.app.fragments;

import android.Manifest;

final class PermissionRationaleCallback extends com.afollestad.materialdialogs.n {

  private final ImageSearchFragment fragment;

  PermissionRationaleCallback(ImageSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void a(com.afollestad.materialdialogs.h dialog) {
    super.a(dialog);
    fragment.a(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
  }
}
