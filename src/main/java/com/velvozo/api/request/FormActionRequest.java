/*
 * Submits a form in two steps. The first request fetches a JSON description of the form. While
 * parsing it, the object under formKey supplies an action URL and a frm-id. frm-id is added to
 * formData, and a second request posts formData to that URL. The parse thread blocks on a
 * RequestFuture until the result arrives, then returns the object under resultKey. On success the
 * completion callback fires before the listener; on error it fires after the error listener.
 */
package com.velvozo.api.request;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.RequestFuture;
import com.velvozo.cache.network.CompletionCallback;
import com.velvozo.cache.network.RequestManager;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class FormActionRequest extends BaseRequest<JSONObject> {
    private final Context context;
    private final String formKey;
    private final String resultKey;
    /**
     * Receives only the resultKey object, never the whole form description.
     */
    private Response.Listener<JSONObject> mListener;
    /** Method used to submit the form. */
    private int formMethod;

    @Override
    protected final void deliverResponse(JSONObject response) {
        // Callback first, then the listener.
        finishCallback();
        mListener.onResponse(response);
    }

    private final CompletionCallback callback;

    private Map<String, String> formData;

    public FormActionRequest(Context context,
                             String url,
                             String formKey,
                             String resultKey,
                             Map<String, String> formData, Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener, CompletionCallback callback) {
        // Volley method 0 is GET, so the form description is fetched without a body.
        super(0, url, errorListener);
        mListener = listener;
        this.formData = formData;
        this.formKey = formKey;
        // Method 1 is Volley's POST, used only for the second request to formAction.
        formMethod = 1;
        this.context = context;
        this.resultKey = resultKey;
        this.callback = callback;
    }

    @Override
    protected final Map<String, String> getParams() {
        // This is the same map that parseNetworkResponse extends with frm-id.
        return formData;
    }

    @Override
    protected final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString = new String(
                response.data, HttpHeaderParser.parseCharset(response.headers));
            // Throws JSONException when formKey is absent; every exception in this block becomes a
            // ParseError below.
            JSONObject jsonObject = new JSONObject(jsonString).getJSONObject(formKey);

            // submit the form to its action URL and wait for the result
            String formAction = jsonObject.getString("formAction");
            // Any missing "formAction" or "frm-id" throws a JSONException, which is caught below.
            String frmId = jsonObject.getString("frm-id");

            // The caller's map is changed in place, so frm-id stays in it after this request
            // finishes.
            formData.put("frm-id", frmId);

            RequestFuture<JSONObject> resultFuture =
                RequestFuture.newFuture();

            // The future is both listener and error listener, so a failed submission surfaces as
            // an ExecutionException from get.
            JsonObjectRequest request =
                new JsonObjectRequest(formMethod,
                    formAction,
                    formData,
                    resultFuture,
                    resultFuture,
                    null);

            // The second request is added to the queue from inside this request's parsing.
            RequestManager.getInstance().addRequest(request);

            // Waits at most 15000 ms; a timeout throws TimeoutException, which also ends as a
            // ParseError.
            jsonObject =
                resultFuture.get(15000L, TimeUnit.MILLISECONDS);

            // Cache headers come from the first response, not from the submission response.
            return Response.success(jsonObject.getJSONObject(resultKey),
                HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception ex) {
            return Response.error(new ParseError(ex));
        }
    }

    @Override
    public final void deliverError(VolleyError error) {
        // The error listener runs before the callback.
        super.deliverError(error);
        finishCallback();
    }

    private void finishCallback() {
        if (callback != null) callback.onRequestFinished();
    }

    @Override public final RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }
}
