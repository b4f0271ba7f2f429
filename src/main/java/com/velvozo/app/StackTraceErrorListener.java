/*
 * Error listener for dashboard requests that only prints the failure's stack trace; nothing is
 * shown to the user and no retry is made.
 */
package com.velvozo.app;

import com.android.volley.Response;
import com.android.volley.VolleyError;

    final class StackTraceErrorListener
    implements Response.ErrorListener
{
    final DashboardActivity activity;

    StackTraceErrorListener(DashboardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        error.printStackTrace();
    }
}
