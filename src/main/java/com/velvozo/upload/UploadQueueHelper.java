/*
 * Static helpers over the upload-queue content provider: one stores an error text on a row, the
 * other loads one row as a PhotoInQueue. The singleton holds no state but its tag, so calls
 * through getInstance reach the same static methods.
 */
package com.velvozo.upload;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.velvozo.db.upload_queue.UploadQueueContract;
import com.velvozo.model.PhotoInQueue;

public final class UploadQueueHelper {

    private static UploadQueueHelper instance;
    public final String tag = getClass().getSimpleName();

    private UploadQueueHelper() {
    }

    public static UploadQueueHelper getInstance() {
        if (null == instance) {
            instance = new UploadQueueHelper();
        }
        return instance;
    }

    /**
     * Writes only the error text and last_update. Status is left to the caller's setStatus.
     */
    public static void markError(final Context mContext, final String uploadId, final String msg) {
        // _id is written with the same value it matches on; an id with no row updates nothing.
        ContentValues cv = new ContentValues();
        cv.put("_id", uploadId);
        cv.put("error", msg);
        cv.put("last_update", System.currentTimeMillis());
        mContext.getContentResolver().update(UploadQueueContract.CONTENT_URI, cv, "_id =? ", new String[]{uploadId});
    }

    /**
     * Returns null when no row matches or the query throws; the cursor is closed in every case,
     * e.g. id "7" with no row gives null and uploadPhoto returns at once.
     */
    public static PhotoInQueue getQueueItem(final Context context, final String id) {
        PhotoInQueue photo = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(UploadQueueContract.CONTENT_URI, null,
                    "_id =? ", new String[]{id}, null);
            DatabaseUtils.dumpCursorToString(cursor);
            if (cursor != null && cursor.moveToFirst()) {
                photo = new PhotoInQueue(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return photo;
    }
    
}
