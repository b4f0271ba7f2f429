/*
 * Marks the screen and the action bar as loading, then requests the about info as a Gson-parsed
 * object and fills the about text from its HTML body. A null object, about part or body shows the
 * screen's error instead. An error that is an ObjectRequest goes through the same success path
 * with its value. Any other error reports failure with an ApiError's value, or null for other
 * errors.
 */
package com.velvozo.app;

import android.text.Html;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvozo.api.error.ApiError;
import com.velvozo.api.request.GsonRequest;
import com.velvozo.cache.network.ObjectRequest;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.model.AboutInfo;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;

/**
 * Loads the about text and puts its HTML, links included, into the about screen's body.
 */
final class LoadAboutTask implements Response.Listener<AboutInfo>, Response.ErrorListener {

    final AboutActivity activity;

    LoadAboutTask(AboutActivity activity) {
        this.activity = activity;
    }

    void execute() {
        activity.onLoadStarted();
        activity.getActionBarHelper().setLoading(true);
        RequestManager.getInstance().addRequest(new GsonRequest<AboutInfo>(RequestURI.get(RequestType.ABOUT),
                AboutInfo.class, this, this, null));
    }

    @Override
    public void onResponse(AboutInfo info) {
        // The checks run outermost first, so a cached value that is null also ends in showError.
        if (info == null || info.about == null || info.about.getBody() == null) {
            activity.showError();
            return;
        }
        // Html.fromHtml turns the markup into styled text, and the body is set before the screen
        // hears of success.
        activity.aboutBody.setText(Html.fromHtml(info.about.getBody()));
        activity.onLoadSuccess();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // An error carrying the cached answer shows that answer.
        if (error instanceof ObjectRequest) {
            onResponse((AboutInfo) ((ObjectRequest) error).value);
        } else {
            // A null message makes the retry view say there is no connection.
            activity.onLoadFailed(error instanceof ApiError ? ((ApiError) error).value : null);
        }
    }
}
