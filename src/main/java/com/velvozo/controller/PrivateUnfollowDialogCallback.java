package com.velvozo.controller;

import com.afollestad.materialdialogs.MaterialDialog;

final class PrivateUnfollowDialogCallback extends MaterialDialog.ButtonCallback {

        final ProfileFollowClickListener parent;

        PrivateUnfollowDialogCallback(final ProfileFollowClickListener parent) {
            this.parent = parent;
        }

        /**
         * Applies the follow state change that ProfileFollowClickListener deferred, after calling the
         * base callback.
         */
        @Override
        public final void a(final MaterialDialog dialog) {
            super.a(dialog);
            parent.holder.followButton.setFollowState(1, parent.profile);
        }
}
