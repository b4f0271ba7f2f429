/*
 * Static helpers over the contacts SQLite database from the ContactsDBHelper singleton, using a
 * phones table and an emails table. Every method is static synchronized, so calls from different
 * threads run one at a time on the class lock. Phones are stored both as given and in a normalized
 * phone_clean form, so findPhoneByCleanNumber can match numbers written in different styles. Each
 * query closes its cursor before returning.
 */
package com.velvozo.controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velvozo.model.ContactsDBHelper;

public final class ContactsDao {
    /**
     * Matches the phone column exactly after trimming, not phone_clean, so "0912 345" only matches
     * a row stored with the same spacing. A null phone throws at trim.
     */
    public synchronized static boolean hasPhone(Context context, String phone) {
        Cursor cursor = ContactsDBHelper.getInstance(context).getReadableDatabase().query("phones", null, "phone = ?", new String[]{phone.trim()}, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count > 0;
    }

    /**
     * Returns the first stored raw phone whose phone_clean equals the trimmed input, or null when
     * none matches. The input is not normalized here, so callers pass the clean form, for example
     * "989123456789".
     */
    public synchronized static String findPhoneByCleanNumber(Context context, String cleanNumber) {
        Cursor cursor = ContactsDBHelper.getInstance(context).getReadableDatabase().query("phones", new String[]{"phone"}, "phone_clean = ?", new String[]{cleanNumber.trim()}, null, null, null);
        String phone = null;
        if (cursor.moveToFirst()) {
            phone = cursor.getString(0);
        }
        cursor.close();
        return phone;
    }

    public synchronized static boolean hasEmail(Context context, String email) {
        Cursor cursor = ContactsDBHelper.getInstance(context).getReadableDatabase().query("emails", null, "email = ?", new String[]{email.trim()}, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count > 0;
    }

    /**
     * The clean form drops spaces, dashes and plus signs, strips one leading 0, then adds "98" if
     * it is missing. "+98 912-345 6789" becomes "989123456789", and "0912 345 6789" becomes
     * "9123456789" and then "989123456789", so both store the same phone_clean value.
     */
    public synchronized static void savePhone(Context context, String phone, String name, String id) {
        SQLiteDatabase db = ContactsDBHelper.getInstance(context).getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("id", id);
        cv.put("name", name);
        cv.put("phone", phone);

        // Create clean compare number
        String cleanPhone = phone.trim().replace(" ", "").replace("-", "").replace("+", "");
        // Remove Paddings
        if (cleanPhone.startsWith("0"))
            cleanPhone = cleanPhone.substring(1);
        // Add missing prefix
        if (!cleanPhone.startsWith("98"))
            cleanPhone = "98" + cleanPhone;

        cv.put("phone_clean", cleanPhone);

        // The row id or -1 returned by insert is discarded.
        db.insert("phones", null, cv);
    }

    public synchronized static void saveEmail(Context context, String email, String name, String id) {
        SQLiteDatabase db = ContactsDBHelper.getInstance(context).getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("id", id);
        cv.put("name", name);
        cv.put("email", email);

        db.insert("emails", null, cv);
    }

    /**
     * Passing a null where clause deletes every row of both tables.
     */
    public synchronized static void clearAll(Context context) {
        SQLiteDatabase db = ContactsDBHelper.getInstance(context).getWritableDatabase();
        db.delete("phones", null, null);
        db.delete("emails", null, null);
    }

    /**
     * Any exception from closing is dropped, so this never throws to the caller.
     */
    public synchronized static void closeDatabase(Context context) {
        try {
            ContactsDBHelper.getInstance(context).close();
        } catch (Exception e) {}
    }
}
