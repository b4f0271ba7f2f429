package com.velvozo.app;

    /**
     * Completion is deliberately ignored for this request.
     */
    final class NoopProgressCallback
    implements com.velvozo.cache.network.CompletionCallback
{
    final DashboardActivity activity;

    NoopProgressCallback(DashboardActivity activity1)
    {
        activity = activity1;
    }

    @Override
    public final void onRequestFinished()
    {
    }
}
