/*
 * Finds a photo's position in the details activity's photo list off the UI thread, then passes
 * index and photo to setPhoto. A non-cancelable progress dialog shows for the whole run.
 */
package com.velvozo.app;

import android.os.AsyncTask;

import com.velvozo.R;
import com.velvozo.model.Photo;

import java.lang.ref.WeakReference;

    final class PhotoIndexTask extends AsyncTask
{
    private final WeakReference<PhotoDetailsActivity> activityRef;
    private final Photo photo;
    private final com.afollestad.materialdialogs.h progressDialog;

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        // Returns -1 when the activity has been collected, the same value indexOf gives for a
        // photo not in the list.
        return activityRef.get() != null ? Integer.valueOf(activityRef.get().photos.indexOf(photo)) : Integer.valueOf(-1);
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        super.onPostExecute((Integer)obj);
        progressDialog.dismiss();
        // -1 covers both a missing activity and an absent photo; either way only the dialog is
        // dismissed.
        if (((Integer)obj).intValue() == -1)
        {
            return;
        }
        // Checked again because the activity can be collected between the background step and this
        // callback.
        if (activityRef.get() != null)
        {
            activityRef.get().setPhoto(((Integer)obj).intValue(), photo);
        }
    }

    public PhotoIndexTask(PhotoDetailsActivity activity, Photo photo)
    {
        activityRef = new WeakReference<>(activity);
        this.photo = photo;
        progressDialog = (new com.afollestad.materialdialogs.m(activity)).a(false).d().b(R.string.please_wait_).g();
    }

    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
        progressDialog.show();
    }

    @Override
    protected final void onCancelled()
    {
        progressDialog.dismiss();
    }
}
