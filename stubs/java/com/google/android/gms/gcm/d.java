package com.google.android.gms.gcm;

import android.content.Context;

import com.google.android.gms.iid.a_2;

import java.util.regex.Pattern;

/** Plain stand-in for Play services' GcmPubSub: a = its InstanceID, b = the topic name pattern. */
public class d {
    public static final Pattern b = Pattern.compile("/topics/[a-zA-Z0-9-_.~%]{1,900}");
    public final a_2 a;

    private d(Context context) {
        a = a_2.b(context);
    }

    /** getInstance */
    public static d a(Context context) {
        return new d(context);
    }
}
