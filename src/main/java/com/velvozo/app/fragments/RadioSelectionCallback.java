/*
 * Handles a pick in the status choice dialog. It always dismisses, and only a position different
 * from selectedIndex toggles the status and returns true. With selectedIndex 0, picking 1 toggles;
 * picking 0 does nothing and returns false.
 */
package com.velvozo.app.fragments;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.s;

final class RadioSelectionCallback
        implements s
{
    final ProfileSettingsFragment fragment;
    final int selectedIndex;

    RadioSelectionCallback(ProfileSettingsFragment fragment, int selectedIndex)
    {
        this.fragment = fragment;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final boolean a(h materialDialog, int position)
    {
        materialDialog.dismiss();
        boolean updatePublicStatus = false;

        if (position != this.selectedIndex)
        {
            ProfileSettingsFragment.toggleProfileStatus(this.fragment);
            updatePublicStatus = true;
        }

        return updatePublicStatus;
    }
}
