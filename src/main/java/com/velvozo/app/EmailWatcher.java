/*
 * Clears the sign-up screen's e-mail error after every edit, so a validation message disappears
 * once the text changes; only afterTextChanged acts.
 */
package com.velvozo.app;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears the e-mail field's error as soon as the user types in it.
 */
final class EmailWatcher implements TextWatcher {
    final SignUpActivity activity;

    EmailWatcher(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        activity.emailField.setError(null);
    }
}
