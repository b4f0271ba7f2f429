/*
 * Error listener for the new profile screen that shows a short no-internet toast for every
 * failure, without inspecting the error, so all failure kinds get the same message.
 */
package com.velvozo.app;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvozo.R;

    final class NoInternetErrorListener
    implements Response.ErrorListener
{
    final NewProfileActivity activity;

    NoInternetErrorListener(NewProfileActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
    }
}
