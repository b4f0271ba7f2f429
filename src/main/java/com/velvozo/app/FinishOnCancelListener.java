/*
 * Finishes the stored activity when a dialog is cancelled; the dialog argument is ignored, so one
 * listener works for any dialog.
 */
package com.velvozo.app;

import android.content.DialogInterface;

    final class FinishOnCancelListener
    implements android.content.DialogInterface.OnCancelListener
{
    final android.app.Activity activity;

    FinishOnCancelListener(android.app.Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog)
    {
        activity.finish();
    }
}
