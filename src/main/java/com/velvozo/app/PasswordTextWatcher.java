/*
 * Keeps the password field of whichever screen built it and clears that field's error after every
 * edit. The field is read once, at construction, so the screen must set it before it creates the
 * watcher.
 */
package com.velvozo.app;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Clears the password field's error as soon as the user types in it.
 */
final class PasswordTextWatcher implements TextWatcher {
    final EditText field;

    PasswordTextWatcher(LoginActivity activity) {
        field = activity.passwordField;
    }

    PasswordTextWatcher(SignUpActivity activity) {
        field = activity.passwordField;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        field.setError(null);
    }
}
