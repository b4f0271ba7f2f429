package com.velvozo.app;

import android.widget.Toast;

import com.velvozo.R;

    /**
     * Every request error shows the same no-connection toast, whatever the cause.
     */
    final class NoInternetErrorListener
    implements com.a.a.y
{
    final NewProfileActivity activity;

    NoInternetErrorListener(NewProfileActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.a.a.ae error)
    {
        Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
    }
}
