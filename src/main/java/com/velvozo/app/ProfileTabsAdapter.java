/*
 * Supplies the new profile screen's tab fragments. Single-page mode has one page, an
 * EmptyArgsFragment; otherwise four pages in fixed order, followers, followings, albums and
 * photos, each built for the activity's username.
 */
package com.velvozo.app;

import android.support.v4.app.Fragment;

import com.velvozo.app.fragments.EmptyArgsFragment;
import com.velvozo.app.fragments.ProfileAlbumsFragment;
import com.velvozo.app.fragments.ProfilePhotosFragment;
import com.velvozo.app.fragments.UserListFragment;
import com.velvozo.model.RequestType;

    final class ProfileTabsAdapter extends android.support.v4.app.ak
{
    final NewProfileActivity activity;
    /**
     * Fixed at construction; both the count and every page depend on it, so the two always agree.
     */
    private final boolean singlePage;

    public ProfileTabsAdapter(NewProfileActivity activity, android.support.v4.app.z fm, boolean flag)
    {
        super(fm);
        this.activity = activity;
        singlePage = flag;
    }

    @Override
    public final int c()
    {
        // Example: with singlePage false the pager asks for positions 0 to 3, matching the four
        // switch cases below.
        return singlePage ? 1 : 4;
    }

    @Override
    public final Fragment a(int position)
    {
        Fragment fragment = null;
        if (singlePage)
        {
            fragment = EmptyArgsFragment.newInstance();
        } else
        {
            switch (position)
            {
            case 0:
                fragment = UserListFragment.newInstance(RequestType.PROFILE_FOLLOWERS.ordinal(), activity.username, null);
                break;
            case 1:
                fragment = UserListFragment.newInstance(RequestType.PROFILE_FOLLOWINGS.ordinal(), activity.username, null);
                break;
            case 2:
                fragment = ProfileAlbumsFragment.newInstance(activity.username);
                break;
            case 3:
                fragment = ProfilePhotosFragment.newInstance(activity.username, activity.screenTitle, null);
                break;
            // Unreachable while the count is 4, since positions run 0 to 3; any other position
            // would return null.
            default:
                break;
            }
        }
        return fragment;
    }
}
