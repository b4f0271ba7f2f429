/*
 * Completion callback for dashboard requests whose finish event needs no action; the body is
 * empty.
 */
package com.velvozo.app;

    final class NoopProgressCallback
    implements com.velvozo.cache.network.CompletionCallback
{
    final DashboardActivity activity;

    NoopProgressCallback(DashboardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onRequestFinished()
    {
    }
}
