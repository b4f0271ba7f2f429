/*
 * Creates and versions the SQLite file that stores the upload queue, defining one upload_queue
 * table whose columns hold each queued photo's title, album, cover flag, status, last update time,
 * error text and photo.
 */
package com.velvozo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final public class VelvozoDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE = "newlenzor.db";
    /**
     * Raising this number makes onUpgrade run on existing installs, and that drops the table and
     * every queued row before recreating it.
     */
    private static final int DATABASE_VERSION = 1;


    public VelvozoDatabaseHelper(Context context) {
        super(context, DATABASE, null, DATABASE_VERSION);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        String query = "CREATE TABLE upload_queue ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "title TEXT,"
                + "album_id TEXT,"
                + "is_cover INTEGER,"
                + "status INTEGER,"
                + "last_update INTEGER,"
                + "error TEXT,"
                + "photo TEXT"
                + ")";
        db.execSQL(query);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String query = "DROP TABLE IF EXISTS upload_queue";
        db.execSQL(query);

        // Recreating through onCreate gives an upgraded database the same schema as a fresh
        // install.
        onCreate(db);
    }

}
