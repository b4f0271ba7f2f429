/*
 * Completion callback for the login request that dismisses the fragment's loading dialog once the
 * request finishes.
 */
package com.velvozo.app.fragments;

import com.velvozo.cache.network.CompletionCallback;

final class LoginCompletionListener implements CompletionCallback {

    final LoginFragment fragment;

    LoginCompletionListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRequestFinished() {
        fragment.loadingDialog.dismiss();
    }
}
