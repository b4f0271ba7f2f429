package com.velvozo.app.fragments;

import com.velvozo.util.UiUtils;

final class RecoverFailureListener implements com.a.a.y {

    final LoginFragment fragment;

    RecoverFailureListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(com.a.a.ae error) {
        // Network errors are turned into a user message and shown in a snackbar.
        UiUtils.showSnackbar(fragment.mContainerLayout, UiUtils.getErrorMessage(fragment.f(), error));
    }
}
