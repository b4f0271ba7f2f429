/*
 * checkDevice, checkManifest and onDestroy do nothing, so they never throw; the GCM library's
 * checkDevice and checkManifest throw when the device or the manifest lacks GCM support.
 */
package com.google.android.a;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Plain stand-in for the old GCM client's GCMRegistrar. No device service exists here: a
 * registration id is a local string, announced to the app's receiver as GCM would announce it.
 */
public final class c {
    static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE);
    }

    static void store(Context context, String id) {
        prefs(context).edit().putString("regId", id).apply();
    }

    /** checkDevice */
    public static void a(Context context) {
    }

    /** checkManifest */
    public static void b(Context context) {
    }

    /** getRegistrationId */
    public static String g(Context context) {
        return prefs(context).getString("regId", "");
    }

    /** register */
    public static void a(Context context, String... senderIds) {
        context.sendBroadcast(new Intent(REGISTRATION).setPackage(context.getPackageName())
                .putExtra("registration_id", "local-" + UUID.randomUUID()));
    }

    /** isRegisteredOnServer */
    public static boolean j(Context context) {
        return prefs(context).getBoolean("onServer", false);
    }

    /** setRegisteredOnServer */
    public static void a(Context context, boolean flag) {
        prefs(context).edit().putBoolean("onServer", flag).apply();
    }

    /** onDestroy */
    public static void d(Context context) {
    }
}
