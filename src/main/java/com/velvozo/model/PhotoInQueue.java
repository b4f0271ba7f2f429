package com.velvozo.model;

import android.database.Cursor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A simple model class that contains information of a photo in queue.
 */
public class PhotoInQueue {

    /**
     * Upload states. A new queue entry starts as QUEUED.
     */
    public static final int FAILED = 1;
    public static final int SUCCESS = 2;
    public static final int FILE_NOT_FOUND = 3;
    public static final int IN_PROGRESS = 4;
    public static final int CANCELLED = 5;
    public static final int QUEUED = 0;
    public int id;
    public String title;
    public String album_id;
    public int is_cover;
    public int last_update;
    public String photoUri;
    public String error = "";
    public String photoPath = "";

    private
    @UploadStatus
    int mStatus = QUEUED;

    /**
     * Reads one row at the cursor's current position. photoUri is not loaded here, and photoPath
     * comes from the "photo" column.
     */
    public PhotoInQueue(Cursor cursor) {
        id = cursor.getInt(cursor.getColumnIndex("_id"));
        title = cursor.getString(cursor.getColumnIndex("title"));
        album_id = cursor.getString(cursor.getColumnIndex("album_id"));
        is_cover = cursor.getInt(cursor.getColumnIndex("is_cover"));

        // Takes the stored int as-is, with no range check against the constants.
        mStatus = getStatusFromCursor(cursor.getInt(cursor.getColumnIndex("status")));
        error = cursor.getString(cursor.getColumnIndex("error"));
        last_update = cursor.getInt(cursor.getColumnIndex("last_update"));
        photoPath = cursor.getString(cursor.getColumnIndex("photo"));
    }

    /**
     * Leaves id at 0 and status at QUEUED until the entry is saved or updated.
     */
    public PhotoInQueue(String title, String album_id, int is_cover, String photoUri) {
        this.title = title;
        this.album_id = album_id;
        this.is_cover = is_cover;
        this.photoUri = photoUri;
    }

    @Override
    public String toString() {
        return "status:" + mStatus + " id:" + id + " title:" + title;
    }

    @UploadStatus
    private int getStatusFromCursor(int status) {
        return status;
    }

    public int getId() {
        return id;
    }

    @UploadStatus
    public int getStatus() {
        return mStatus;
    }

    public void setStatus(@UploadStatus int status) {
        mStatus = status;
    }

    // Marks int values that hold one of the upload status constants above.
    @Retention(RetentionPolicy.SOURCE)
    public @interface UploadStatus {
    }
}
