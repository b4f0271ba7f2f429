/*
 * Turns a bitmap into a queued upload across the AsyncTask steps. onPreExecute shows the
 * activity's progress dialog. doInBackground writes bitmaps[0] into the app's files directory and
 * inserts a row through the upload queue provider. onPostExecute passes the row id to
 * FilePhotoUploader, stores the spinner position, toasts the outcome and finishes the activity. A
 * null id marks a failed write.
 */
package com.velvozo.app.fragments;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.velvozo.R;
import com.velvozo.model.PhotoInQueue;
import com.velvozo.upload.FilePhotoUploader;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

/**
 * Writes the first bitmap to a file and inserts an upload queue row off the UI thread. Afterwards
 * it enqueues the row, saves the album position and finishes the activity.
 */
final class UploadTask extends AsyncTask<Bitmap, Void, String> {

	/**
	 * The {@link PhotoSendFragment} owner of this instance.
	 */
	final PhotoSendFragment fragment;
	/**
	 * The {@link WeakReference} that is holding the {@link Context}.
	 */
	final WeakReference<Context> contextRef;
	/**
	 * The {@link PhotoInQueue} that is to be inserted into the database.
	 */
	final PhotoInQueue photo;

	/**
	 * Initialise a new UploadTask instance.
	 * @param fragment The {@link PhotoSendFragment} owner of this instance.
	 * @param context The {@link Context} that is to be used
	 * @param photo The photo's data to be inserted.
	 */
	public UploadTask(PhotoSendFragment fragment, Context context, PhotoInQueue photo) {
		this.fragment = fragment;
		// Only the context is held weakly; fragment is held strongly.
		contextRef = new WeakReference<>(context);
		this.photo = photo;
	}

	/**
	 * Runs on the UI thread before {@link #doInBackground}.
	 *
	 */
	@Override protected final void onPreExecute() {
		super.onPreExecute();
		// Show the dialog:
		fragment.activity.progressDialog.show();
	}

	/**
	 * Caller must pass at least one bitmap; with the context present, an empty array makes
	 * bitmap[0] throw inside the try, and the task returns null.
	 */
	@Override protected final String doInBackground(Bitmap... bitmaps) {
		return saveBitmapToQueue(bitmaps);
	}

	/**
	 * Runs on the UI thread after {@link #doInBackground}. The specified result is the value returned by {@link #doInBackground}.
	 */
	@Override protected final void onPostExecute(String rowId) {
		super.onPostExecute(rowId);
		// add the row to the service queue
		if (rowId != null) {
			// Only a non-null id is enqueued; the toast below uses the same test to choose between
			// the queued and error messages.
			FilePhotoUploader.enqueue(fragment.activity, rowId);
		}

		// save the last album used :)
		fragment.activity.getSharedPreferences("velvozo.data", Context.MODE_PRIVATE).edit()
				.putInt("last_album", fragment.mAlbumSpinner.getSelectedItemPosition()).apply();

		fragment.onRequestFinished();

		Toast.makeText(fragment.activity, rowId != null ? R.string.upload_added_to_queue : R.string.uploading_error, Toast.LENGTH_LONG).show();

		// The activity is finished whether or not the enqueue happened.
		fragment.activity.finish();
	}

	/**
	 * Writes the bitmap to a file and inserts the photo into the upload queue.
	 *
	 * @return the id of the inserted queue entry
	 */
	private String saveBitmapToQueue(final Bitmap... bitmap) {
		// If the context is gone, no file is written and photoPath keeps its earlier value.
		if (contextRef.get() != null) {
			// The file name comes from the current time in milliseconds.
			File filein = new File(contextRef.get().getFilesDir(), System.currentTimeMillis() + ".png");

			try {
				// If opening, compressing or closing throws, the method returns null before any
				// row is inserted, so no queue entry refers to a partial file.
				FileOutputStream fos = new FileOutputStream(filein);
				// Only bitmap[0] is used, at quality 75.
				bitmap[0].compress(Bitmap.CompressFormat.JPEG, 75, fos);
				fos.close();
				// The path is assigned only after a write that does not throw.
				photo.photoPath = filein.getAbsolutePath();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		com.velvozo.upload.UploadQueueHelper.getInstance();
		Context context = contextRef.get();
		// title, album_id, is_cover, status and photo come from the PhotoInQueue, photo being the
		// file path just set; last_update is the current time in milliseconds.
		ContentValues values = new ContentValues();
		values.put("title", photo.title);
		values.put("album_id", photo.album_id);
		values.put("is_cover", photo.is_cover);
		values.put("last_update", System.currentTimeMillis());
		values.put("status", photo.getStatus());
		values.put("photo", photo.photoPath);
		// Example: a returned uri ending in "/42" gives the id "42", which onPostExecute passes to
		// FilePhotoUploader.enqueue.
		Uri uri = context.getContentResolver().insert(com.velvozo.db.upload_queue.UploadQueueContract.CONTENT_URI, values);
		// The last path segment of the inserted row's uri is returned as its id.
		return uri.getLastPathSegment();
	}
}
