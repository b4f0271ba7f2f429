/*
 * Handles the a(dialog) callback by running the superclass version and then asking
 * DashboardFragment to request the camera permission under request code 2.
 */
package com.velvozo.app.fragments;

final class CameraPermissionDialogCallback extends com.afollestad.materialdialogs.n {
    final DashboardFragment fragment;

    CameraPermissionDialogCallback(DashboardFragment f) {
        this.fragment = f;
    }

    @Override
    public final void a(com.afollestad.materialdialogs.h dialog) {
        super.a(dialog);
        this.fragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 2);
    }
}
