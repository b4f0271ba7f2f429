/*
 * Dialog callback on the dashboard: after the superclass handling of a, it passes the activity,
 * the READ_CONTACTS permission name and code 11 to a_2.a.
 */
package com.velvozo.app;

    final class ContactsPermissionDialogCallback extends com.afollestad.materialdialogs.n
{
    final DashboardActivity activity;

    ContactsPermissionDialogCallback(DashboardActivity dashboardActivity)
    {
        super();
        activity = dashboardActivity;
    }

    @Override
    public final void a(com.afollestad.materialdialogs.h dialog)
    {
        super.a(dialog);
        android.support.v4.app.a_2.a(activity, new String[] {
            "android.permission.READ_CONTACTS"
        }, 11);
    }
}
