/*
 * Volley error callback for a LoginFragment request: UiUtils.getErrorMessage turns the VolleyError
 * into text, and the text is shown in a snackbar on the fragment's container layout.
 */
package com.velvozo.app.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvozo.util.UiUtils;

final class RecoverFailureListener implements Response.ErrorListener {

    final LoginFragment fragment;

    RecoverFailureListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Network errors are turned into a user message and shown in a snackbar.
        UiUtils.showSnackbar(fragment.mContainerLayout, UiUtils.getErrorMessage(fragment.f(), error));
    }
}
