/*
 * Handles the a(dialog) callback by running the superclass version and then asking
 * DashboardFragment to request write access to external storage under request code 1.
 */
package com.velvozo.app.fragments;

final class StoragePermissionDialogCallback extends com.afollestad.materialdialogs.n {
    final DashboardFragment fragment;

    StoragePermissionDialogCallback(DashboardFragment f) {
        this.fragment = f;
    }

    @Override
    public final void a(com.afollestad.materialdialogs.h dialog) {
        super.a(dialog);
        this.fragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
    }
}
