/*
 * Posted by ProfileImageLoadCallback; when run, updates the status summary of the fragment reached
 * through the two parent links.
 */
package com.velvozo.app.fragments;

final class ProfileRefreshRunnable
        implements Runnable
{
    final ProfileImageLoadCallback parent;

    ProfileRefreshRunnable(ProfileImageLoadCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public final void run()
    {
        ProfileSettingsFragment.updateStatusSummary(this.parent.parent.fragment);
    }
}
