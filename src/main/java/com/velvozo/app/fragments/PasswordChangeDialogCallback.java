/*
 * Validates the change-password dialog before any request is made. a(h) clears the three field
 * errors, then requires the current, new and repeated password in that order. New and repeat must
 * then match exactly before ProfileSettingsFragment.changePassword is called with the dialog
 * itself. The dialog stays open here; PasswordChangeResponseListener dismisses it on a success
 * reply, and b(h) only dismisses.
 */
package com.velvozo.app.fragments;

import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;
import com.velvozo.R;

final class PasswordChangeDialogCallback extends n
{
    final ProfileSettingsFragment fragment;
    final EditText currentPasswordField;
    final EditText newPasswordField;
    final EditText repeatPasswordField;

    PasswordChangeDialogCallback(ProfileSettingsFragment fragment, EditText currentPasswordField, EditText newPasswordField, EditText repeatPasswordField)
    {
        this.fragment = fragment;
        this.currentPasswordField = currentPasswordField;
        this.newPasswordField = newPasswordField;
        this.repeatPasswordField = repeatPasswordField;
    }
    
    @Override
    public final void a(h materialDialog)
    {
        super.a(materialDialog);

        ((TextInputLayout)this.currentPasswordField.getParent()).setError(null);
        ((TextInputLayout)this.newPasswordField.getParent()).setError(null);
        ((TextInputLayout)this.repeatPasswordField.getParent()).setError(null);

        // Each empty check returns at once, so only the first missing field gets an error; the
        // three getParent() casts above require TextInputLayout parents.
        if (TextUtils.isEmpty(this.currentPasswordField.getText()))
        {
            this.fragment.showSnackbar(R.string.error_field_current_password_required, new View[]{materialDialog.f()});
            ((TextInputLayout) this.currentPasswordField.getParent()).setError(
                    this.fragment.a(R.string.enter_field));
            return;
        }
        if (TextUtils.isEmpty(this.newPasswordField.getText()))
        {
            this.fragment.showSnackbar(R.string.error_field_new_password_required, new View[]{materialDialog.f()});
            ((TextInputLayout) this.newPasswordField.getParent()).setError(
                    this.fragment.a(R.string.enter_field));
            return;
        }
        if (TextUtils.isEmpty(this.repeatPasswordField.getText()))
        {
            // An empty repeat field reuses the new-password message, so the snackbar reads the
            // same as for an empty new password.
            this.fragment.showSnackbar(R.string.error_field_new_password_required, new View[]{materialDialog.f()});
            ((TextInputLayout) this.repeatPasswordField.getParent()).setError(
                    this.fragment.a(R.string.enter_field));
            return;
        }
        // Compared with String.equals, so case and spaces count: "abc" against "abc " fails, and
        // both fields are marked.
        if (!this.newPasswordField.getText().toString().equals(
                this.repeatPasswordField.getText().toString()))
        {
            this.fragment.showSnackbar(R.string.newpass_and_repeat_must_be_equal, new View[]{materialDialog.f()});
            ((TextInputLayout) this.newPasswordField.getParent()).setError(
                    this.fragment.a(R.string.newpass_and_repeat_must_be_equal));
            ((TextInputLayout) this.repeatPasswordField.getParent()).setError(
                    this.fragment.a(R.string.newpass_and_repeat_must_be_equal));
        } else
        {
            // Only the current and new texts are sent; the repeat matters only for the match check
            // above.
            ProfileSettingsFragment.changePassword(this.fragment, this.currentPasswordField.getText().toString(), this.newPasswordField.getText().toString(), materialDialog);
        }
    }

    @Override
    public final void b(h materialDialog)
    {
        super.b(materialDialog);
        materialDialog.dismiss();
    }
}
