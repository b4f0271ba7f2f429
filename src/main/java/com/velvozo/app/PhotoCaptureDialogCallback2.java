/*
 * Two-choice dialog callback on the capture screen: a sends the activity's current image URI to
 * cropImage, b sends it to setupFilters, each after the superclass handling.
 */
package com.velvozo.app;

    final class PhotoCaptureDialogCallback2 extends com.afollestad.materialdialogs.n
{
    final NewPhotoCaptureActivity activity;

    PhotoCaptureDialogCallback2(NewPhotoCaptureActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(com.afollestad.materialdialogs.h dialog)
    {
        super.a(dialog);
        activity.cropImage(activity.imageUri);
    }

    @Override
    public final void b(com.afollestad.materialdialogs.h dialog)
    {
        super.b(dialog);
        activity.setupFilters(activity.imageUri);
    }
}
