package com.velvozo.controller;

import com.afollestad.materialdialogs.MaterialDialog;

final class PrivateUnfollowDialogCallback extends MaterialDialog.ButtonCallback {

        final ProfileClickListener parent;

        PrivateUnfollowDialogCallback(final ProfileClickListener parent) {
            this.parent = parent;
        }

        /**
         * Applies the follow state change that ProfileClickListener deferred, after calling the
         * base callback.
         */
        @Override
        public final void a(final MaterialDialog dialog) {
            super.a(dialog);
            parent.holder.followButton.setFollowState(1, parent.profile);
        }
}
