/*
 * Inserts one row into the upload queue provider, passes the new row's id to
 * FilePhotoUploader.enqueue, then closes the screen. The selected spinner position picks the album
 * from activity.albums, which LoadAlbumsTask filled in the spinner's order.
 */
package com.velvozo.app;

import android.content.ContentValues;
import android.view.View;
import android.widget.Toast;

import com.velvozo.R;
import com.velvozo.db.upload_queue.UploadQueueContract;
import com.velvozo.model.PhotoInQueue;
import com.velvozo.upload.FilePhotoUploader;

/**
 * The send screen's "next": queues the picture with its title, album and cover flag for upload and
 * leaves the screen. Without a chosen album nothing is queued.
 */
final class NextClickListener implements View.OnClickListener {
	final PhotoSendActivity activity;

	NextClickListener(PhotoSendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		int position = activity.albumSpinner.getSelectedItemPosition();
		// getSelectedItemPosition returns -1, INVALID_POSITION, when nothing is selected, for
		// example when the album list is empty.
		if (position < 0) {
			Toast.makeText(activity, R.string.please_select_an_album, Toast.LENGTH_LONG).show();
			return;
		}
		ContentValues values = new ContentValues();
		values.put("title", activity.tagsField.getText().toString());
		values.put("album_id", activity.albums.get(position).getAlbumId());
		values.put("is_cover", activity.setAsCoverCheck.isChecked() ? 1 : 0);
		values.put("last_update", System.currentTimeMillis());
		values.put("status", PhotoInQueue.QUEUED);
		values.put("photo", activity.imagePath);
		// The last path segment of the Uri returned by the insert is what identifies the queued
		// row to the uploader.
		FilePhotoUploader.enqueue(activity, activity.getContentResolver().insert(UploadQueueContract.CONTENT_URI, values).getLastPathSegment());
		Toast.makeText(activity, R.string.upload_added_to_queue, Toast.LENGTH_LONG).show();
		activity.closeScreen();
	}
}
