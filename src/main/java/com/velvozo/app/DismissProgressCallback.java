/*
 * Completion callback that dismisses the new profile screen's progress dialog when the request
 * reports it has finished.
 */
package com.velvozo.app;

    final class DismissProgressCallback
    implements com.velvozo.cache.network.CompletionCallback
{
    final NewProfileActivity activity;

    DismissProgressCallback(NewProfileActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onRequestFinished()
    {
        activity.progressDialog.dismiss();
    }
}
