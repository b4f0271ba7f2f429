/*
 * Shares text with a subject. It builds an Intent through cx from the activity and text, then puts
 * Intent.EXTRA_SUBJECT on the intent held in cx's field a. The chain's final result, shaped with
 * "text/plain", is passed with the activity to a_2.a.
 */
package com.velvozo.util;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.cx;

public final class ShareUtil {

    public static void share(Activity activity, String text, String subject) {
        final cx intent = cx.a(activity)
            .a((CharSequence) text);

        intent.a.putExtra(Intent.EXTRA_SUBJECT, subject);

        final Intent shareIntent = intent.b()
            .a("text/plain")
            .a();
        android.support.v4.app.a_2.a(activity, shareIntent);
    }
}
