package com.velvozo.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CountriesDBHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 2;

    private static final String DATABASE_NAME = "countries.db";
    private SQLiteDatabase mDatabase;
    private final Context mContext;

    public static final String TABLE_COUNTRIES = "country";

    private static CountriesDBHelper singleton = null;

    public static synchronized CountriesDBHelper getInstance(Context context) {
        if(singleton == null) {
            singleton = new CountriesDBHelper(context);
        }
        return singleton;
    }

    private CountriesDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }


    /**
     * Empty: the schema comes from the bundled asset copied by init(), not from SQL here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Does nothing, so a version change keeps the copied file as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    /**
     * Must run before openDataBaseRead. Copies the asset only when no database file exists yet, so
     * later launches reuse it.
     */
    public void init() {
        boolean dbExist = checkDataBase();
        SQLiteDatabase newDB = null;
        if (!dbExist) {
            //By calling this method and empty database will be created into the default system path
            //of your application so we are gonna be able to overwrite that database with our database.
            newDB = this.getReadableDatabase();

            try {
                copyDataBase();
            } catch (IOException e) {
                // Wrapped in an unchecked Error, so callers do not see an IOException.
                throw new Error("Error copying database");
            }
            newDB.close();//the new opened one
        }
    }

    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     *
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase() {

        return mContext.getDatabasePath(DATABASE_NAME).exists();
    }


    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring bytestream.
     *
     * */
    private void copyDataBase() throws IOException {

        InputStream mInput = mContext.getAssets().open("data/countries.db");
        String outFileName = mContext.getDatabasePath(DATABASE_NAME).getAbsolutePath();
        try (mInput; OutputStream mOutput = new FileOutputStream(outFileName)) {
            byte[] mBuffer = new byte[1024];
            int mLength;
            // read returns -1 at end of stream; the loop also stops on a zero-length read.
            while ((mLength = mInput.read(mBuffer)) > 0)
            {
                mOutput.write(mBuffer, 0, mLength);
            }
            mOutput.flush();
        }
    }


    public void openDataBaseRead() {
        String myPath = mContext.getDatabasePath(DATABASE_NAME).getAbsolutePath();
        // Opens the copied file directly, read-only and without localized collators, separately
        // from the helper's own connection.
        mDatabase = SQLiteDatabase.openDatabase(myPath,
                null,
                SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public synchronized void close() {
        if(mDatabase != null)
            mDatabase.close();
        super.close();
    }
}
