/*
 * Builds a NewPhotoDetailFragment on demand for each position of the photo details activity's
 * photos list and reports that list's size as its count, so pages follow the live list.
 */
package com.velvozo.app;

import android.support.v4.app.Fragment;

import com.velvozo.app.fragments.NewPhotoDetailFragment;
import com.velvozo.model.Photo;

import java.lang.ref.WeakReference;

public final class PhotoDetailsPagerAdapter extends android.support.v4.app.am
{
    /**
     * Weak reference so the adapter does not keep a finished activity alive.
     */
    private final WeakReference<PhotoDetailsActivity> activityRef;
    private long lastItemId;

    public PhotoDetailsPagerAdapter(android.support.v4.app.z fm, PhotoDetailsActivity photoDetailsActivity)
    {
        super(fm);
        lastItemId = 0L;
        activityRef = new WeakReference<>(photoDetailsActivity);
    }

    @Override
    public final Fragment a(int position)
    {
        return NewPhotoDetailFragment.newInstance(activityRef.get().photos.get(position), position);
    }

    @Override
    public final int c()
    {
        return activityRef.get().photos.size();
    }

    @Override
    public final int d()
    {
        return -2;
    }
}
