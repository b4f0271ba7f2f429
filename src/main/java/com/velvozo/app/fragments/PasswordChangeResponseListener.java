/*
 * Handles the server's reply to a password change. A success reply stores the new password on the
 * current user, shows the server's message and closes the dialog. A null reply, any other reply,
 * or one that cannot be read leaves the dialog open with a snackbar message.
 */
package com.velvozo.app.fragments;

import android.view.View;

import com.afollestad.materialdialogs.h;
import com.android.volley.Response;
import com.velvozo.R;
import com.velvozo.model.User;

import org.json.JSONObject;

final class PasswordChangeResponseListener
        implements Response.Listener
{
    final ProfileSettingsFragment fragment;
    final h dialog;
    final String newPassword;

    PasswordChangeResponseListener(ProfileSettingsFragment fragment, h materialDialog, String newPassword)
    {
        this.fragment = fragment;
        this.dialog = materialDialog;
        this.newPassword = newPassword;
    }

    @Override
    public final void onResponse(Object obj)
    {
        JSONObject jsonObj = (JSONObject) obj;
        if (jsonObj == null)
        {
            this.fragment.showSnackbar(R.string.server_error_retry, new View[]{this.dialog.f()});
        } else {
            try
            {
                if (jsonObj.
                        getString("type").
                        equalsIgnoreCase("success"))
                {
                    // updatePassword runs before "value" is read, so a success reply lacking
                    // "value" still stores the new password and then lands in the catch with the
                    // generic message.
                    User.getCurrentUser().updatePassword(this.newPassword);

                    // Uses an empty View array here, while the failure messages pass dialog.f().
                    this.fragment.showSnackbar(jsonObj.getString("value"), new View[0]);
                    this.dialog.dismiss();
                } else
                {
                    this.fragment.showSnackbar(jsonObj.
                            getString("value"), new View[]{this.dialog.f()});
                }
            } catch (Exception jsonEx)
            {
                jsonEx.printStackTrace();
                this.fragment.
                        showSnackbar(R.string.server_error_retry, new View[]{this.dialog.f()});
            }
        }
    }
}
