/*
 * Reports Volley request failures to the user: each error's stack trace is printed, then one of
 * three string resources, chosen by the error's type, is passed with the held view to Snackbar.
 */
package com.velvozo.util;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.velvozo.R;

final class ErrorSnackbarListener implements Response.ErrorListener {

    /**
     * View handed to Snackbar for every message; it stays referenced for as long as the listener
     * does.
     */
    final View view;

    ErrorSnackbarListener(View view) {
        this.view = view;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();

        if (error instanceof NoConnectionError) {

            Snackbar.a(view, R.string.no_internet_connection, 0).a();
        } else if (error instanceof TimeoutError) {
            Snackbar.a(view, R.string.network_timeout_error, 0).a();
        }
        else {
            // Any other failure gets a generic retry message
            Snackbar.a(view, R.string.server_error_retry, 0).a();
        }
    }
}
