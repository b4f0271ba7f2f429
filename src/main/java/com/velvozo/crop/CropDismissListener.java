/*
 * Runs when the no-crop-app error is dismissed and finishes the launcher's activity, but only when
 * that activity is a NewPhotoCaptureActivity; other hosts stay open.
 */
package com.velvozo.crop;

import android.content.DialogInterface;

import com.velvozo.app.NewPhotoCaptureActivity;

final class CropDismissListener implements DialogInterface.OnDismissListener {
    final CropIntentLauncher launcher;

    CropDismissListener(CropIntentLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onDismiss(DialogInterface i) {
        if (this.launcher.activity instanceof NewPhotoCaptureActivity)
            this.launcher.activity.finish();
    }
}
