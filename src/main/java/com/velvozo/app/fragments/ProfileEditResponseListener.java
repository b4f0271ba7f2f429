/*
 * Handles the reply to a profile edit. A success reply shows the server message and calls
 * loadProfileInfo. An error reply is parsed with Gson into ErrorResponse, and its field errors are
 * joined into one snackbar. A null reply shows a short Toast, and any exception while reading the
 * reply shows the generic retry snackbar.
 */
package com.velvozo.app.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.velvozo.R;
import com.velvozo.model.ErrorResponse;

import org.json.JSONObject;

final class ProfileEditResponseListener
        implements Response.Listener
{
    final ProfileSettingsFragment fragment;

    ProfileEditResponseListener(ProfileSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj)
    {
        JSONObject jsonObj = (JSONObject) obj;
        if (jsonObj == null)
        {
            Toast.makeText(this.fragment.f(), R.string.server_error_retry, Toast.LENGTH_SHORT).show();
        } else {
            try
            {
                if (jsonObj.
                        getString("type").
                        equalsIgnoreCase("success"))
                {
                    this.fragment.showSnackbar(jsonObj.getString("value"), new View[0]);
                    this.fragment.loadProfileInfo();
                } else
                {
                    ErrorResponse errorResponse = new Gson().fromJson(jsonObj.
                            toString(), ErrorResponse.class);
                    // Each non-empty field error adds a label and text, with "\r\n" before every
                    // part except email. Email "taken" and url "bad" give "<email label>:
                    // taken\r\n<website label>: bad". A lone name error starts with "\r\n", and no
                    // errors leave an empty message.
                    String error = "";
                    if (!TextUtils.isEmpty(errorResponse.getErrors().getEmail()))
                    {
                        error += this.fragment.a(R.string.prompt_email) + ": " + errorResponse.getErrors().getEmail();
                    }
                    if (!TextUtils.isEmpty(errorResponse.getErrors().getName()))
                    {
                        error += "\r\n" + this.fragment.a(R.string.persian_name) + ": " + errorResponse.getErrors().getName();
                    }
                    if (!TextUtils.isEmpty(errorResponse.getErrors().getUrl()))
                    {
                        error += "\r\n" + this.fragment.a(R.string.website) + ": " + errorResponse.getErrors().getUrl();
                    }
                    if (!TextUtils.isEmpty(errorResponse.getErrors().getDescr()))
                    {
                        error += "\r\n" + this.fragment.a(R.string.about_profile) + ": " + errorResponse.getErrors().getDescr();
                    }
                    this.fragment.showSnackbar(error, new View[0]);
                }
            } catch (Exception jsonEx)
            {
                jsonEx.printStackTrace();
                this.fragment.showSnackbar(R.string.server_error_retry, new View[0]);
            }
        }
    }
}
