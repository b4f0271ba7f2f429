/*
 * A lazy singleton over the upload-queue content provider. getNext reads the first row whose
 * status is 0, setStatus writes an UploadStatus ordinal and the current time to one row, and
 * hasPendingUploads passes the question to FilePhotoUploader.
 */
package com.velvozo.upload;

import android.content.ContentValues;
import android.database.Cursor;

import com.velvozo.app.VelvozoApp;
import com.velvozo.db.upload_queue.UploadQueueContract;
import com.velvozo.model.PhotoInQueue;

/**
 * UploadService's view of the upload queue that FilePhotoUploader also works from.
 */
public final class UploadManager {

    private static UploadManager instance;

    private UploadManager() {
    }

    public static UploadManager getInstance() {
        if (instance == null) {
            instance = new UploadManager();
        }
        return instance;
    }

    /**
     * The first queued row, or null when none waits.
     */
    public PhotoInQueue getNext() {
        PhotoInQueue next = null;
        // "0" is QUEUED's ordinal. No sort order is given, so "first" means first in whatever
        // order the provider returns.
        Cursor cursor = VelvozoApp.getInstance().getContentResolver().query(UploadQueueContract.CONTENT_URI, null, "status = ?", new String[]{"0"}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // PhotoInQueue reads from the cursor's current row, so it must be built before the
                // cursor is closed.
                next = new PhotoInQueue(cursor);
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
        return next;
    }

    public void setStatus(int id, UploadStatus status) {
        ContentValues cv = new ContentValues();
        // The enum's ordinal is what gets stored, so reordering UploadStatus changes what each
        // stored number means.
        cv.put("status", status.ordinal());
        cv.put("last_update", System.currentTimeMillis());
        // Matches one row by _id; an id with no row updates nothing.
        VelvozoApp.getInstance().getContentResolver().update(UploadQueueContract.CONTENT_URI, cv, "_id =? ", new String[]{"" + id});
    }

    public boolean hasPendingUploads() {
        return FilePhotoUploader.hasUnfinishedUploads(VelvozoApp.getInstance());
    }
}
