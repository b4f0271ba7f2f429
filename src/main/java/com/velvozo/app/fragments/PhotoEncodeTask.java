/*
 * Runs one photo through AsyncTask's three steps. onPreExecute shows the fragment's non-cancelable
 * progress dialog on the UI thread, and doInBackground decodes and re-encodes the file.
 * onPostExecute either hands the text to uploadAvatar or closes the dialog.
 */
package com.velvozo.app.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;

import com.velvozo.R;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Turns the chosen photo file into Base64 JPEG text off the main thread, then hands it to
 * uploadAvatar.
 */
final class PhotoEncodeTask extends AsyncTask
{
    final ProfileSettingsFragment fragment;

    PhotoEncodeTask(ProfileSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    protected final Object doInBackground(Object[] objArray)
    {
        // The first argument must be a File; decodeFile returns null for a missing or undecodable
        // file, which becomes a null result.
        File photoFile = new File(((File) objArray[0]).getAbsolutePath());
        ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
        Bitmap photoBitmap;
        photoBitmap = BitmapFactory.
                decodeFile(photoFile.getPath());
        if (photoBitmap == null)
            return null;

        photoBitmap.compress(Bitmap.CompressFormat.JPEG, 80, bytesOut);
        // JPEG quality is 80 of 100, and Base64.DEFAULT output includes line terminators.
        return Base64.encodeToString(bytesOut.toByteArray(), Base64.DEFAULT);
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        String photoBase64 = (String) obj;
        super.onPostExecute(photoBase64);
        // On null the dialog is dismissed here; on success it is left showing for uploadAvatar.
        if (photoBase64 == null)
            this.fragment.progressDialog.dismiss();
        else
            ProfileSettingsFragment.uploadAvatar(this.fragment, photoBase64);
    }

    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
        this.fragment.progressDialog.setCancelable(false);
        this.fragment.progressDialog.a(this.fragment.a(R.string.preparing_photo));
        this.fragment.progressDialog.show();
    }
}
