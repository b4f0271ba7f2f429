/*
 * Error listener for dashboard requests that ignores every failure; the activity reference is
 * stored but the callback does nothing.
 */
package com.velvozo.app;

import com.android.volley.Response;
import com.android.volley.VolleyError;

    final class NoopErrorListener
    implements Response.ErrorListener
{
    final DashboardActivity activity;

    NoopErrorListener(DashboardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
    }
}
