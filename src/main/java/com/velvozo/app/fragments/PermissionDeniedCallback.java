/*
 * Button callback for a dialog on NewPhotoDetailFragment. It keeps no state besides the fragment
 * and acts only after super.a has run.
 */
package com.velvozo.app.fragments;

import android.Manifest;

final class PermissionDeniedCallback extends com.afollestad.materialdialogs.n {

  private final NewPhotoDetailFragment fragment;

  PermissionDeniedCallback(NewPhotoDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void a(com.afollestad.materialdialogs.h dialog) {
    super.a(dialog);
    // Asks for storage write permission with request code 1. The result handler must check that
    // same code.
    fragment.a(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
  }
}
