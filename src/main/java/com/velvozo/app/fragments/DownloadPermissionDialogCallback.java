/*
 * Dialog button callback on DashboardFragment: after the base handling, the fragment asks for
 * WRITE_EXTERNAL_STORAGE with code 1, and the answer arrives in the fragment's permission-result
 * callback.
 */
package com.velvozo.app.fragments;

final class DownloadPermissionDialogCallback extends com.afollestad.materialdialogs.n {
    final DashboardFragment fragment;

    DownloadPermissionDialogCallback(DashboardFragment f) {
        this.fragment = f;
    }

    @Override
    public final void a(com.afollestad.materialdialogs.h dialog) {
        super.a(dialog);
        // Uses the same permission and code 1 as StoragePermissionDialogCallback, so a result
        // cannot tell the two dialogs apart.
        this.fragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
    }
}
