/*
 * List-choice callback on the capture screen: the chosen index sets the activity's pendingState,
 * then a CropIntentLauncher starts on the stored URI with croppedFile, and the dialog closes.
 */
package com.velvozo.app;

import android.net.Uri;

import com.velvozo.crop.CropIntentLauncher;

    final class PhotoSourceChoiceListener2 implements com.afollestad.materialdialogs.q
{
    final NewPhotoCaptureActivity activity;
    final Uri uri;

    PhotoSourceChoiceListener2(NewPhotoCaptureActivity activity, Uri uri)
    {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final void a(com.afollestad.materialdialogs.h dialog, int which)
    {
        // Indexes 0 to 2 become the same state number; any other index keeps the previous
        // pendingState, and the crop still starts with it.
        switch (which)
        {
            case 0:
                activity.pendingState = 0;
                break;
            case 1:
                activity.pendingState = 1;
                break;
            case 2:
                activity.pendingState = 2;
                break;
            default:
                break;
        }
        (new CropIntentLauncher(activity, activity.pendingState, null)).startCrop(uri, activity.croppedFile, true);
        dialog.dismiss();
    }
}
