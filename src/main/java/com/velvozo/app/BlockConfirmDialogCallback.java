/*
 * Dialog callback made by ProfileMenuItemListener; when its a method fires it runs the superclass
 * handling, then calls NewProfileActivity.blockUser with that listener's activity.
 */
package com.velvozo.app;

    final class BlockConfirmDialogCallback extends com.afollestad.materialdialogs.n
{
    final ProfileMenuItemListener owner;

    BlockConfirmDialogCallback(ProfileMenuItemListener listener)
    {
        super();
        owner = listener;
    }

    @Override
    public final void a(com.afollestad.materialdialogs.h dialog)
    {
        super.a(dialog);
        NewProfileActivity.blockUser(owner.activity);
    }
}
