/*
 * Dialog callback for logging out. a(h) dismisses the dialog and then calls User.logoutUser with
 * fragment.f() and true, while b(h) only dismisses.
 */
package com.velvozo.app.fragments;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;
import com.velvozo.model.User;

final class LogoutDialogCallback extends n
{
    final ProfileSettingsFragment fragment;

    LogoutDialogCallback(ProfileSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void a(h materialDialog)
    {
        super.a(materialDialog);
        materialDialog.dismiss();
        User.logoutUser(this.fragment.f(), true);
    }

    @Override
    public final void b(h materialDialog)
    {
        super.b(materialDialog);
        materialDialog.dismiss();
    }
}
