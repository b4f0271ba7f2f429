package com.velvozo.app;

    /**
     * Errors for this request are ignored.
     */
    final class NoopErrorListener
    implements com.a.a.y
{
    final DashboardActivity activity;

    NoopErrorListener(DashboardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.a.a.ae error)
    {
    }
}
