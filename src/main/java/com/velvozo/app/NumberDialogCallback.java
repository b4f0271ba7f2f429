/*
 * Dialog callback for EnterNumberFragment; pressing its b(...) button only dismisses the dialog
 * and has no other effect.
 */
package com.velvozo.app;

final class NumberDialogCallback extends com.afollestad.materialdialogs.n {
    final NewNewFindFriendActivity$EnterNumberFragment fragment;

    NumberDialogCallback(NewNewFindFriendActivity$EnterNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b(com.afollestad.materialdialogs.h dialog) {
        super.b(dialog);
        dialog.dismiss();
    }

}
