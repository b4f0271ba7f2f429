package com.velvozo.app;

    /**
     * Prints the error's stack trace and takes no other action.
     */
    final class StackTraceErrorListener
    implements com.a.a.y
{
    final DashboardActivity activity;

    StackTraceErrorListener(DashboardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.a.a.ae error)
    {
        error.printStackTrace();
    }
}
