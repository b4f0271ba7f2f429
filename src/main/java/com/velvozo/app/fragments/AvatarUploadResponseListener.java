/*
 * Handles the reply to an avatar upload on ProfileSettingsFragment. On success it shows the
 * server's message, removes the profile's getImgSrcM URL from Picasso's memory cache, calls
 * markAvatarInvalidated on the dashboard, and loads the image again into the avatar preference
 * with fit, center crop and AvatarTransform. A non-success reply only shows its "value" text. Any
 * exception shows the unhandled-exception snackbar, and steps that already ran stay in effect.
 */
package com.velvozo.app.fragments;

import android.net.Uri;
import android.view.View;

import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.velvozo.R;
import com.velvozo.app.DashboardActivity;
import com.velvozo.util.AvatarTransform;

import org.json.JSONObject;

/**
 * Handles the reply to an avatar upload.
 */
final class AvatarUploadResponseListener
        implements Response.Listener
{
    final ProfileSettingsFragment fragment;

    AvatarUploadResponseListener(ProfileSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj)
    {
        // The request must deliver a JSONObject; the cast is outside the try, so a different type
        // is not caught here.
        JSONObject jsonObj = (JSONObject) obj;
        try
        {
            // Needs the "type" and "value" fields. A missing one throws and shows the
            // unhandled-exception message.
            if (jsonObj.
                    getString("type").
                    equalsIgnoreCase("success"))
            {
                // The message is shown before the cache work, so it appears even when a later step
                // throws.
                this.fragment.showSnackbar(jsonObj.getString("value"), new View[0]);

                // Drop the old avatar from the image cache
                if (this.fragment.profile != null)
                {
                    // The cache entry is keyed by the profile's URL string. A null URL throws into
                    // the catch below.
                    Picasso imageLoader = Picasso.with(this.fragment.e());
                    String imgSrcM = this.fragment.profile.getImgSrcM();
                    if (imgSrcM == null)
                    {
                        throw new IllegalArgumentException("path == null");
                    }
                    Uri uri = Uri.parse(imgSrcM);
                    if (uri == null)
                    {
                        throw new IllegalArgumentException("uri == null");
                    }
                    // Only the memory entry keyed by this exact URI string is removed; a
                    // differently written URL for the same image has its own key.
                    imageLoader.invalidate(uri);
                }

                // The dashboard is flagged only when i() is true and f() is not finishing.
                if ((this.fragment.i()) &&
                    (!this.fragment.f().isFinishing()))
                {
                    this.fragment.f();
                    DashboardActivity.markAvatarInvalidated();
                }

                // Loads the same URL again into the preference image, so the next fetch can no
                // longer come from the evicted cache entry.
                RequestCreator request = Picasso.with(this.fragment.f()).
                        load(this.fragment.profile.getImgSrcM());
                // With fit(), Picasso waits until the target view has a measured size before it
                // loads.
                request.fit();
                // The null callback means the code gets no notice of whether the load succeeds or
                // fails.
                request.centerCrop().
                        transform(new AvatarTransform()).
                        into(this.fragment.avatarPreference.imageView, null);
            } else
            {
                // A missing "value" throws as well and ends at the unhandled-exception message.
                this.fragment.showSnackbar(jsonObj.
                        getString("value"), new View[0]);
            }
        } catch (Exception jsonEx)
        {
            jsonEx.printStackTrace();
            // The stack trace is printed before the message, and this is the only record of what
            // failed.
            this.fragment.showSnackbar(R.string.unhandled_exception, new View[0]);
        }
    }
}
