/*
 * Broadcast receiver that, for any intent it gets, asks the dashboard to show its update-install
 * dialog with false, ignoring the intent's contents.
 */
package com.velvozo.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

    final class DashboardRefreshReceiver extends BroadcastReceiver
{
    final DashboardActivity activity;

    DashboardRefreshReceiver(DashboardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        activity.showUpdateInstallDialog(false);
    }
}
