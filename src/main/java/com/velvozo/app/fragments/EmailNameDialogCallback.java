/*
 * Validates the profile edit dialog and submits it. a(h) clears old field errors and requires a
 * non-empty email and then a non-empty name. Only when both pass does it dismiss the dialog and
 * hand all four field texts to ProfileSettingsFragment.updateProfile; b(h) only dismisses. Website
 * and about text are sent as typed, even when empty.
 */
package com.velvozo.app.fragments;

import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;
import com.velvozo.R;

final class EmailNameDialogCallback extends n
{
    final ProfileSettingsFragment fragment;
    final EditText emailField;
    final EditText nameField;
    final EditText websiteField;
    final EditText aboutField;

    EmailNameDialogCallback(ProfileSettingsFragment fragment,
                            EditText emailField,
                            EditText nameField,
                            EditText websiteField,
                            EditText aboutField)
    {
        this.fragment = fragment;
        this.emailField = emailField;
        this.nameField = nameField;
        this.websiteField = websiteField;
        this.aboutField = aboutField;
    }

    @Override
    public final void a(h materialDialog)
    {
        // The next two casts require each field's direct parent to be a TextInputLayout; clearing
        // first drops errors left by an earlier tap.
        super.a(materialDialog);
        ((TextInputLayout)this.emailField.getParent()).setError(null);
        ((TextInputLayout)this.nameField.getParent()).setError(null);

        // Email is checked before name and the method returns on the first gap, so with both empty
        // only the email error is shown.
        if (TextUtils.isEmpty(this.emailField.getText()))
        {
            this.fragment.
                    showSnackbar(R.string.error_field_email_required, new View[]{materialDialog.f()});
            ((TextInputLayout)this.emailField.getParent()).setError(this.fragment.a(R.string.enter_field));
            return;
        }
        if (TextUtils.isEmpty(this.nameField.getText()))
        {
            this.fragment.
                    showSnackbar(R.string.error_field_name_required, new View[]{materialDialog.f()});
            ((TextInputLayout)this.nameField.getParent()).setError(this.fragment.a(R.string.enter_field));
        } else
        {
            // Dismissed before updateProfile runs, unlike the password dialog, which is passed
            // along and stays open until a success reply.
            materialDialog.dismiss();
            ProfileSettingsFragment.
                    updateProfile(this.fragment, this.emailField.getText().toString(), this.nameField.getText().toString(), this.websiteField.getText().toString(), this.aboutField.getText().toString());
        }
    }

    @Override
    public final void b(h materialDialog)
    {
        super.b(materialDialog);
        materialDialog.dismiss();
    }
}
