/*
 * Exposes the upload_queue table through a content provider, addressed either as the whole table
 * or as one row by appending its _id. Every operation first classifies the URI with the static
 * matcher and rejects any other URI with IllegalArgumentException. Single-row URIs become an _id
 * condition that is combined with the caller's selection. Writes that change rows notify observers
 * of the given URI, and query registers its cursor for that URI, so client cursors are told to
 * reload after inserts, updates and deletes. The helper is created in onCreate and opened by each
 * call.
 */
package com.velvozo.db.upload_queue;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.velvozo.db.VelvozoDatabaseHelper;

public class UploadQueueProvider extends ContentProvider {
    private static final UriMatcher uriMatcher;
    private static final String TAG = UploadQueueProvider.class.getSimpleName();

    // 1 matches a single row by id, 2 matches the whole table
    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("com.velvozo.db.uploadQueueProvider", "upload_queue", 2);
        uriMatcher.addURI("com.velvozo.db.uploadQueueProvider", "upload_queue/#", 1);
    }

    /**
     * Set only in onCreate; every query, insert, update and delete opens the database through it.
     */
    VelvozoDatabaseHelper dbHelper;

    @Override
    public String getType(Uri uri) {
        String result;
        switch (uriMatcher.match(uri)) {
            case 1:
                result = "vnd.android.cursor.item/vnd.com.velvozo.provider.uploadqueue";
                break;

            case 2:
                result = "vnd.android.cursor.dir/vnd.com.velvozo.provider.uploadqueue";
                break;

            default:
                throw new IllegalArgumentException((new StringBuilder()).append("Illegal uri:").append(uri).toString());
        }
        return result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String where;
        switch (uriMatcher.match(uri)) {
            case 1:
                long id = ContentUris.parseId(uri);
                where = (new StringBuilder()).append("_id=").append(id).append(TextUtils.isEmpty(selection) ? "" : (new StringBuilder()).append(" and ( ").append(selection).append(" )").toString()).toString();
                break;

            case 2:
                where = selection;
                break;

            default:
                throw new IllegalArgumentException((new StringBuilder()).append("Illegal uri:").append(uri).toString());
        }
        int updated = dbHelper.getWritableDatabase().update("upload_queue", values, where, selectionArgs);
        // Observers are told only when at least one row changed, so an update that matches nothing
        // triggers no reload.
        if(updated > 0)
            getContext().getContentResolver().notifyChange(uri, null);

        return updated;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if(uriMatcher.match(uri) != 2)
            throw new IllegalArgumentException((new StringBuilder("Illegal uri:")).append(uri).toString());
        // With CONFLICT_REPLACE, a row whose _id already exists is replaced instead of the insert
        // failing; a failed insert returns -1.
        long rowId = dbHelper.getWritableDatabase().insertWithOnConflict("upload_queue", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // Stays null when the insert failed, which is what callers receive in that case.
        Uri insertUri = null;
        if(rowId != -1L)
        {
            insertUri = ContentUris.withAppendedId(uri, rowId);
            // Notifies the table URI passed in, not the new row's URI, so cursors over the whole
            // table are told to reload.
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return insertUri;
    }

    @Override
    public boolean onCreate() {
        dbHelper = new VelvozoDatabaseHelper(getContext());
        return true;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String where;
        switch (uriMatcher.match(uri)) {
            case 1:
                // Same combination as in update: the row id condition is ANDed with any caller
                // selection.
                long id = ContentUris.parseId(uri);
                where = (new StringBuilder()).append("_id=").append(id).append(TextUtils.isEmpty(selection) ? "" : (new StringBuilder()).append(" and ( ").append(selection).append(" )").toString()).toString();
                break;

            case 2:
                // "1" makes delete() report the number of removed rows
                where = selection != null ? selection : "1";
                break;

            default:
                throw new IllegalArgumentException((new StringBuilder()).append("Illegal uri:").append(uri).toString());
        }
        int deletedRowCount = dbHelper.getWritableDatabase().delete("upload_queue", where, selectionArgs);
        if(deletedRowCount > 0)
            getContext().getContentResolver().notifyChange(uri, null);
        return deletedRowCount;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("upload_queue");
        switch (uriMatcher.match(uri)) {
            case 1:
                // The matcher's # wildcard accepts only digits, so the segment appended here is
                // numeric.
                builder.appendWhere((new StringBuilder()).append("_id=").append(uri.getLastPathSegment()).toString());
                break;

            case 2:
                break;

            default:
                throw new IllegalArgumentException((new StringBuilder("Illegal uri:")).append(uri).toString());
        }
        // Without an explicit order, rows come back newest last_update first.
        if(TextUtils.isEmpty(sortOrder))
            sortOrder = "last_update DESC";

        Cursor cursor = builder.query(dbHelper.getReadableDatabase(), projection, selection,
                selectionArgs, null, null, sortOrder);
        // Binds the cursor to the requested URI so the notifyChange calls in insert, update and
        // delete reach it.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

}
