/*
 * Works in two steps. The view click builds a dialog with a fresh e-mail input and stores it in
 * activity.dialog. The dialog's send button then posts that input through a recovery form request.
 * The same object handles both clicks, so emailInput always refers to the dialog built last, and
 * both success and error end in a long toast.
 */
package com.velvozo.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.velvozo.R;
import com.velvozo.api.request.FormActionRequest;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.util.UiUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the account's e-mail and sends the password recovery form; the server's answer shows
 * in a toast.
 */
final class RememberClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    final LoginActivity activity;
    EditText emailInput;

    RememberClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        emailInput = new EditText(activity);
        emailInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        activity.dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.forgot_pass)
                .setMessage(R.string.forgot_pass_message)
                .setView(emailInput)
                .setPositiveButton(R.string.send, this)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Map<String, String> params = new HashMap<>();
        params.put("data[email]", emailInput.getText().toString());
        Request request = new FormActionRequest(activity,
                "http://www.photo-service.example/etc/api/forgetForm", "forgetform", "forgetpost", params,
                response -> Toast.makeText(activity, response.optString("value"), Toast.LENGTH_LONG).show(),
                error -> Toast.makeText(activity, UiUtils.getErrorMessage(activity, error), Toast.LENGTH_LONG).show(),
                null);
        // Volley can cancel queued requests by tag, and this one is tagged recover.
        request.setTag("recover");
        RequestManager.getInstance().addRequest(request);
    }
}
