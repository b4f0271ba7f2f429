/*
 * Static wrappers over one SharedPreferences held in a public field. Every call uses that field,
 * so a call made before it is set throws NullPointerException.
 */
package com.velvozo.util;

import android.content.SharedPreferences;

/**
 * Static access to the app's SharedPreferences store; VelvozoApp sets preferences at start.
 */
public final class Prefs {
    public static SharedPreferences preferences;

    /**
     * get and getString make the same call, as do put(String, String) and putString.
     */
    public static String get(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // a write sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key) {
        // A missing key reads as 0.
        return preferences.getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public static void clear() {
        // Removes every key in this store, the push counter that NotificationBadge keeps among
        // them.
        preferences.edit().clear().apply();
    }

    public static boolean contains(String key) {
        return preferences.contains(key);
    }

    /** True when a non-empty value is stored under key. */
    public static boolean hasValue(String key) {
        // With a null default, a missing key and an empty string both count as no value. A key
        // that holds a non-string value throws ClassCastException.
        return !android.text.TextUtils.isEmpty(preferences.getString(key, null));
    }
}
