/*
 * Dialog callback on the dashboard: after the superclass handling of a, it passes the activity,
 * the WRITE_EXTERNAL_STORAGE permission name and code 12 to a_2.a.
 */
package com.velvozo.app;

    final class UpdateStoragePermissionCallback extends com.afollestad.materialdialogs.n
{
    final DashboardActivity activity;

    UpdateStoragePermissionCallback(DashboardActivity dashboardActivity)
    {
        super();
        activity = dashboardActivity;
    }

    @Override
    public final void a(com.afollestad.materialdialogs.h dialog)
    {
        super.a(dialog);
        android.support.v4.app.a_2.a(activity, new String[] {
            "android.permission.WRITE_EXTERNAL_STORAGE"
        }, 12);
    }
}
