/*
 * Per-user SQLite helper for cached contact phones and emails, shared as one instance through
 * getInstance. The file name includes the current user's name. onCreate builds both tables and the
 * phone id index, and any version change drops and rebuilds them.
 */
package com.velvozo.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ContactsDBHelper extends SQLiteOpenHelper {

    private static String DATABASE_NAME;
    private static final int DATABASE_VERSION = 2;

    public static final String TABLE_PHONES = "phones";
    public static final String TABLE_EMAILS = "emails";

    private static final String TABLE_CREATE_PHONES =
            "CREATE TABLE " + TABLE_PHONES + "( " +
                    "id INTEGER, " +
                    "phone TEXT_INT, " +
                    "phone_clean TEXT_INT, " +
                    "name TEXT" +
                    ");";
    private static final String TABLE_CREATE_EMAILS =
            "CREATE TABLE " + TABLE_EMAILS + "(" +
                    "id INTEGER, " +
                    "email TEXT_INT, " +
                    "name TEXT" +
                    ");";
    private static final String TABLE_CREATE_PHONES_INDEX =
            "CREATE INDEX idx_phone ON " + TABLE_PHONES + "(id);";

    private static ContactsDBHelper singleton = null;

    public static synchronized ContactsDBHelper getInstance(Context context) {
        // Requires a current user. The constructor reads the name only when the instance is
        // created, so a later call for another user keeps the old file until dispose clears the
        // instance.
        DATABASE_NAME = "contacts" + "_" + User.getCurrentUser().getUserName() + ".db";
        if(singleton == null) {
            singleton = new ContactsDBHelper(context);
        }
        return singleton;
    }

    private ContactsDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TABLE_CREATE_PHONES);
        db.execSQL(TABLE_CREATE_EMAILS);
        db.execSQL(TABLE_CREATE_PHONES_INDEX);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Contact rows are not migrated: an upgrade discards both tables, and onCreate then
        // recreates them empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PHONES + ";");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_EMAILS + ";");
        onCreate(db);
    }

    /**
     * Drops the cached instance, so the next getInstance builds a helper named for the user
     * current at that time.
     */
    public static void dispose() {
        singleton = null;
    }
}
