/*
 * The dialog's a(...) button closes the dialog and finishes NewPhotoCaptureActivity, ending the
 * capture screen.
 */
package com.velvozo.app;

final class PhotoCaptureDialogCallback extends com.afollestad.materialdialogs.n {
    final NewPhotoCaptureActivity activity;

    PhotoCaptureDialogCallback(NewPhotoCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(com.afollestad.materialdialogs.h dialog) {
        super.a(dialog);
        dialog.dismiss();
        activity.finish();
    }
}
