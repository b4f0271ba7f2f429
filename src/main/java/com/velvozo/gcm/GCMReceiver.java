/*
 * Extends a library receiver and overrides one method to return the package name followed by
 * .gcm.GCMService.
 */
package com.velvozo.gcm;

import android.content.Context;

/** Google Cloud Messaging receiver.
 */
public class GCMReceiver extends com.google.android.a.b {

    @Override
    protected String a(Context context) {
        return context.getPackageName() + ".gcm.GCMService";
    }

}
