/*
 * Dialog callback that, when b is invoked with a dialog, runs the inherited b and then dismisses
 * that same dialog.
 */
package com.velvozo.app;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;

final class CountryDialogCallback extends n {
    final FindFriendActivity$EnterNumberFragment fragment;

    CountryDialogCallback(FindFriendActivity$EnterNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b(h dialog) {
        super.b(dialog);
        dialog.dismiss();
    }
};
