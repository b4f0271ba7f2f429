/*
 * Error listener for the login request. It prints the Volley error's stack trace and shows a
 * snackbar in the fragment's container layout, with a message built by UiUtils from the error.
 */
package com.velvozo.app.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvozo.util.UiUtils;

final class LoginFailureListener implements Response.ErrorListener {

    final LoginFragment fragment;

    LoginFailureListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Logs the trace, then shows the same message as RecoverFailureListener.
        error.printStackTrace();
        UiUtils.showSnackbar(fragment.mContainerLayout, UiUtils.getErrorMessage(fragment.f(), error));
    }
}
