/*
 * Gives one shared SQLite helper for a per-user database with two single-column tables, phones and
 * emails. The framework runs onCreate for a new file and onUpgrade when the version rises;
 * onUpgrade drops both tables and recreates them, losing all rows.
 */
package com.velvozo.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class VelvozoDBHelper extends SQLiteOpenHelper{
	
    private static final int DATABASE_VERSION = 1;
	/**
	 * Evaluated once, at class initialization, from the current user at that moment; a later user
	 * switch keeps this name.
	 */
	private static final String DATABASE_NAME = "velvozo_"+User.getCurrentUser().getUserName()+".db";
    public static final String TABLE_PHONES = "phones";
    public static final String TABLE_EMAILS = "emails";
    private static final String TABLE_CREATE_PHONES =
            "CREATE TABLE " + TABLE_PHONES + "( phone TEXT_INT );";
    private static final String TABLE_CREATE_EMAILS =
            "CREATE TABLE " + TABLE_EMAILS + "( email TEXT_INT );";
    
    private static VelvozoDBHelper singleton = null;

    private VelvozoDBHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized VelvozoDBHelper getInstance(Context context) 
    {
        // Only the first call's context is used; later contexts are ignored.
        if (singleton == null)
        {
            singleton = new VelvozoDBHelper(context); 
        }

        return singleton;
     }

	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL(TABLE_CREATE_PHONES);
		database.execSQL(TABLE_CREATE_EMAILS);
	
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PHONES + ";");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_EMAILS + ";");        
        onCreate(db);
	}


    
}
