/*
 * Clears a username field's error after any edit, on either form. The constructor captures the
 * field reference at creation, so the watcher must be built after the activity has assigned
 * usernameField.
 */
package com.velvozo.app;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Clears the username field's error as soon as the user types in it.
 */
final class UsernameTextWatcher implements TextWatcher {
    final EditText field;

    UsernameTextWatcher(LoginActivity activity) {
        field = activity.usernameField;
    }

    UsernameTextWatcher(SignUpActivity activity) {
        field = activity.usernameField;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Any change clears it, deletions included, and the content of s is not checked.
        field.setError(null);
    }
}
