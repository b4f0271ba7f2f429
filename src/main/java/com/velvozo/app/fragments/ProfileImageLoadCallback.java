/*
 * Loads the avatar for the avatar preference with Picasso. The image at profile.getImgSrcM() is
 * fitted, center-cropped and passed through AvatarTransform, with ic_launcher on error and no
 * placeholder. When a profile is present, it also closes the progress dialog and queues
 * ProfileRefreshRunnable on the fragment's handler.
 */
package com.velvozo.app.fragments;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.velvozo.R;
import com.velvozo.util.AvatarTransform;
import com.velvozo.widget.materialpreference.PreferenceImageCallback;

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
        RequestCreator request = Picasso.with(this.parent.fragment.f()).
                load(this.parent.fragment.profile != null ? this.parent.fragment.profile.getImgSrcM() : null);
        request.fit();
        request.centerCrop().
                error(R.drawable.ic_launcher).
                noPlaceholder().
                transform(new AvatarTransform()).
                into(imageView, null);

        // into() only starts the load, so the dialog is closed and the summary refresh queued
        // without waiting for the image.
        if (this.parent.fragment.profile != null)
        {
            this.parent.fragment.progressDialog.dismiss();
            this.parent.fragment.handler.post(new ProfileRefreshRunnable(this));
        }
    }
}
