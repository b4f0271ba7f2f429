/*
 * Dialog button callback on the dashboard: it either opens the update info's store URL or launches
 * a view of a downloaded package file, then finishes the dashboard.
 */
package com.velvozo.app;

import android.content.Intent;
import android.net.Uri;

import com.velvozo.util.Prefs;

import java.io.File;

    final class UpdateInstallDialogCallback
    implements com.afollestad.materialdialogs.v
{
    final DashboardActivity activity;
    final boolean openStoreListing;

    UpdateInstallDialogCallback(DashboardActivity activity, boolean openStoreListing)
    {
        this.activity = activity;
        this.openStoreListing = openStoreListing;
    }

    @Override
    public final void a(com.afollestad.materialdialogs.h dialog, com.afollestad.materialdialogs.c_2 which)
    {
        dialog.dismiss();
        // Set at construction, so one instance always takes the same branch.
        if (openStoreListing)
        {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.updateInfo.store_url)));
        } else
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The package path is read from the extra_dl_path preference and sent with the Android
            // package MIME type.
            intent.setDataAndType(Uri.fromFile(new File(Prefs.getString("extra_dl_path", ""))), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
        // Runs on both branches, after the new activity is started.
        activity.finish();
    }
}
