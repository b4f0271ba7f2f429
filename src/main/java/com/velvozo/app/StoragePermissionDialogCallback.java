/*
 * Dialog callback on the photo details screen: after the superclass handling of a, it passes the
 * activity, the WRITE_EXTERNAL_STORAGE permission name and code 1 to a_2.a.
 */
package com.velvozo.app;

    public final class StoragePermissionDialogCallback extends com.afollestad.materialdialogs.n
{
    final PhotoDetailsActivity activity;

    public StoragePermissionDialogCallback(PhotoDetailsActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(com.afollestad.materialdialogs.h dialog)
    {
        super.a(dialog);
        android.support.v4.app.a_2.a(activity, new String[] {
            "android.permission.WRITE_EXTERNAL_STORAGE"
        }, 1);
    }
}
