package com.google.android.a;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Plain stand-in for the old GCM client's GCMBaseIntentService: hands the registration and
 * message intents it is started with to the callbacks (a = onMessage, a(int) = onDeletedMessages,
 * b = onRegistered, c = onUnregistered, d = onError, boolean a = onRecoverableError).
 */
public abstract class a extends IntentService {
    protected a(String senderId) {
        super("GCMIntentService-" + senderId);
    }

    protected abstract void a(Context context, Intent intent);

    protected void a(Context context, int total) {
    }

    protected abstract void b(Context context, String registrationId);

    protected abstract void c(Context context, String registrationId);

    protected abstract void d(Context context, String errorId);

    protected boolean a(Context context, String errorId) {
        return true;
    }

    @Override protected void onHandleIntent(Intent intent) {
        if (intent == null) return;
        Context context = getApplicationContext();
        if (c.REGISTRATION.equals(intent.getAction())) {
            String id = intent.getStringExtra("registration_id");
            String error = intent.getStringExtra("error");
            if (id != null) {
                c.store(context, id);
                b(context, id);
            } else if (intent.getStringExtra("unregistered") != null) {
                String old = c.g(context);
                c.store(context, "");
                c(context, old);
            } else if (error != null) {
                d(context, error);
            }
        } else if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            if ("deleted_messages".equals(intent.getStringExtra("message_type"))) {
                String total = intent.getStringExtra("total_deleted");
                a(context, total == null ? 0 : Integer.parseInt(total));
            } else {
                a(context, intent);
            }
        }
    }
}
