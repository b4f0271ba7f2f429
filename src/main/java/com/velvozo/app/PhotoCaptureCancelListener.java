/*
 * When the photo capture dialog is cancelled, for example with the back key, it closes the dialog
 * and finishes NewPhotoCaptureActivity, so the screen is not left without a choice.
 */
package com.velvozo.app;

import android.content.DialogInterface;

final class PhotoCaptureCancelListener implements DialogInterface.OnCancelListener {
    final NewPhotoCaptureActivity activity;

    PhotoCaptureCancelListener(NewPhotoCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        activity.finish();
    }
}
