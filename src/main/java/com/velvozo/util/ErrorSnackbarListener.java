package com.velvozo.util;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.a.a.ad;
import com.a.a.ae;
import com.a.a.o;
import com.a.a.y;
import com.velvozo.R;

/**
 * Every error is shown as a snackbar on the view given here.
 */
final class ErrorSnackbarListener implements y {

    final View view;

    ErrorSnackbarListener(View view) {
        this.view = view;
    }

    @Override
    public final void onErrorResponse(ae error) {
        // A null error throws here.
        error.printStackTrace();

        if (error instanceof o) {

            Snackbar.a(view, R.string.no_internet_connection, 0).a();
        } else if (error instanceof ad) {
            Snackbar.a(view, R.string.network_timeout_error, 0).a();
        }
        else {
            // Any other failure gets a generic retry message
            Snackbar.a(view, R.string.server_error_retry, 0).a();
        }
    }
}
