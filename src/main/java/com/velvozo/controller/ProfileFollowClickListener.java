/*
 * Follow button listener for one ProfileListAdapter row. For a private profile whose follow status
 * is Profile.YES, it builds a MaterialDialog whose title is formatted with "@" plus the username.
 * The confirm handling goes to PrivateUnfollowDialogCallback, which gets this listener and so
 * reaches the adapter, profile and holder. Otherwise the row's follow button is set directly with
 * setFollowState(1, profile).
 */
package com.velvozo.controller;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.velvozo.R;
import com.velvozo.model.Profile;

/**
 * Follow button click for one row. Private profiles with follow status 2 ask for confirmation
 * before the state changes.
 */
final class ProfileFollowClickListener implements android.view.View.OnClickListener {

    final ProfileListAdapter adapter;
    final Profile profile;
    final ProfileViewHolder holder;

    ProfileFollowClickListener(final ProfileListAdapter adapter, final Profile profile,
                         final ProfileViewHolder holder) {
        this.adapter = adapter;
        this.profile = profile;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View v) {
        // Public profiles, and private ones in any status other than Profile.YES, skip the dialog.
        if(!profile.isPublic() && profile.getFollowsStatus() == Profile.YES) {
            new MaterialDialog.Builder(adapter.activity)
                    .a(adapter.activity.getString(R.string.profile_private_unfollow_title,
                            "@" + profile.getUsername()))
                    .b(R.string.profile_private_unfollow_message)
                    .c(R.string.ok).d(R.string.cancel)
                    .a(new PrivateUnfollowDialogCallback(this))
                    .h();
        } else {
            // Every other case changes the follow state right away, with no dialog.
            holder.followButton.setFollowState(1, profile);
        }
    }
}
