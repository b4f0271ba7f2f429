package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

/** Plain stand-in for Play services' InstanceID: tokens are local strings, kept per sender and scope. */
public class a_2 {
    private final SharedPreferences store;

    private a_2(Context context) {
        store = context.getApplicationContext().getSharedPreferences("stand_in_instance_id", Context.MODE_PRIVATE);
    }

    /** getInstance */
    public static a_2 b(Context context) {
        return new a_2(context);
    }

    /** getToken */
    public synchronized String a(String authorizedEntity, String scope, Bundle extras) throws IOException {
        String key = authorizedEntity + "|" + scope;
        String token = store.getString(key, null);
        if (token == null) {
            // A new object on every call, unlike Play services, whose getInstance returns one
            // shared instance.
            token = "local-" + UUID.randomUUID();
            store.edit().putString(key, token).apply();
        }
        return token;
    }
}
