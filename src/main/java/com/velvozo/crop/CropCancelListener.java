/*
 * Finishes the launcher's activity when the crop-app chooser is cancelled, but only if startCrop
 * was called with finishActivityIfCancelled set to true.
 */
package com.velvozo.crop;

import android.content.DialogInterface;

final class CropCancelListener implements DialogInterface.OnCancelListener {
    final CropIntentLauncher launcher;
    final boolean finishOnCancel;

    CropCancelListener(CropIntentLauncher launcher, boolean finishOnCancel) {
        this.launcher = launcher;
        this.finishOnCancel = finishOnCancel;
    }

    @Override
    public final void onCancel(DialogInterface i) {
        if (this.finishOnCancel)
            this.launcher.activity.finish();
    }
}
