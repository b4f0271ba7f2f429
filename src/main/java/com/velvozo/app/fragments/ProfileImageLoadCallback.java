package com.velvozo.app.fragments;

import android.widget.ImageView;

import com.velvozo.R;
import com.velvozo.util.AvatarTransform;
import com.velvozo.widget.materialpreference.PreferenceImageCallback;

/**
 * Loads the avatar into the preference's image view whenever the preference asks for it.
 */
final class ProfileImageLoadCallback
        implements PreferenceImageCallback
{
    final ProfileInfoLoadListener parent;

    ProfileImageLoadCallback(ProfileInfoLoadListener parent)
    {
        this.parent = parent;
    }

    @Override
    public final void loadImage(ImageView imageView)
    {
        com.e.b.az request = com.e.b.ak.a(this.parent.fragment.f()).
                a(this.parent.fragment.profile != null ? this.parent.fragment.profile.getImgSrcM() : null);
        request.c = true;
        request.b().
                a(R.drawable.ic_launcher).
                a().
                a(new AvatarTransform()).
                a(imageView, null);

        // Progress is dismissed only once a profile is present. The refresh is posted so it runs
        // after this call returns.
        if (this.parent.fragment.profile != null)
        {
            this.parent.fragment.progressDialog.dismiss();
            this.parent.fragment.handler.post(new ProfileRefreshRunnable(this));
        }
    }
}
