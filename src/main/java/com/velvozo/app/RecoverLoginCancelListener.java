/*
 * When the dialog is cancelled, it cancels every queued Volley request tagged recover or login.
 * Volley then does not deliver those replies to their listeners.
 */
package com.velvozo.app;

import android.content.DialogInterface;

import com.velvozo.cache.network.RequestManager;

final class RecoverLoginCancelListener implements DialogInterface.OnCancelListener {
    final NewLoginActivity activity;

    RecoverLoginCancelListener(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        RequestManager.getInstance().getRequestQueue().cancelAll("recover");
        RequestManager.getInstance().getRequestQueue().cancelAll("login");
    }
}
