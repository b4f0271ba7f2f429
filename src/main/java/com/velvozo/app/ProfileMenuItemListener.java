/*
 * Handles the new profile screen's menu: the block item opens a confirmation dialog whose callback
 * calls blockUser, and the share item builds a plain-text message. Every path returns false.
 */
package com.velvozo.app;

import android.support.v4.app.cx;
import android.view.MenuItem;

import com.velvozo.R;

    final class ProfileMenuItemListener
    implements com.velvozo.widget.menu.MenuItemSelectListener
{
    final NewProfileActivity activity;

    ProfileMenuItemListener(NewProfileActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
        // Title and message follow the current blocked flag, so the same item offers unblocking
        // for a user already blocked.
        case R.id.action_block_user:
            (new com.afollestad.materialdialogs.m(activity)).a(activity.blocked ? R.string.action_unblock_user : R.string.action_block_user).b(activity.blocked ? R.string.unblock_user_msg : R.string.block_user_msg).c(R.string.yes).d(R.string.cancel).a(new BlockConfirmDialogCallback(this)).h();
            break;
        case R.id.action_share_profile_link:
            // The view_user_profile string is formatted with the screen title first and the
            // username second.
            android.support.v4.app.a_2.a(activity, cx.a(activity).a((CharSequence)activity.getString(R.string.view_user_profile, new Object[] {
                                activity.screenTitle, activity.username
                            })).b().a("text/plain").a());
            break;
        default:
            return false;
        }
        return false;
    }
}
