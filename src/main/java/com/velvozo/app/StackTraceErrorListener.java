package com.velvozo.app;

    /**
     * Prints the error's stack trace and takes no other action.
     */
    final class StackTraceErrorListener
    implements com.a.a.y
{
    final DashboardActivity activity;

    StackTraceErrorListener(DashboardActivity activity1)
    {
        activity = activity1;
    }

    @Override
    public final void onErrorResponse(com.a.a.ae error)
    {
        error.printStackTrace();
    }
}
