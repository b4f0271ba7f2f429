package com.velvozo.app.fragments;

import com.velvozo.util.UiUtils;

final class LoginFailureListener implements com.a.a.y {

    final LoginFragment fragment;

    LoginFailureListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(com.a.a.ae error) {
        // Logs the trace, then shows the same message as RecoverFailureListener.
        error.printStackTrace();
        UiUtils.showSnackbar(fragment.mContainerLayout, UiUtils.getErrorMessage(fragment.f(), error));
    }
}
