/*
 * Routes a choice from the photo-source list. Position 0 goes to
 * ProfileSettingsFragment.pickFromGallery, and every other position, not just 1, goes to
 * captureFromCamera.
 */
package com.velvozo.app.fragments;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.q;

final class MenuSelectionListener
        implements q
{
    final ProfileSettingsFragment fragment;

    MenuSelectionListener(ProfileSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void a(h materialDialog, int position)
    {
        if (position == 0)
        {
            ProfileSettingsFragment.pickFromGallery(this.fragment);
        } else
        {
            ProfileSettingsFragment.captureFromCamera(this.fragment);
        }
    }
}
