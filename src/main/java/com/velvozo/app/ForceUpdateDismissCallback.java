/*
 * Dialog button callback on the dashboard that dismisses the dialog first.
 */
package com.velvozo.app;

    final class ForceUpdateDismissCallback
    implements com.afollestad.materialdialogs.v
{
    final DashboardActivity activity;

    ForceUpdateDismissCallback(DashboardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void a(com.afollestad.materialdialogs.h dialog, com.afollestad.materialdialogs.c_2 which)
    {
        dialog.dismiss();
        // When the stored update info marks the update as forced, the dashboard also finishes;
        // otherwise only the dialog goes away.
        if (activity.updateInfo.isForce_update())
        {
            activity.finish();
        }
    }
}
