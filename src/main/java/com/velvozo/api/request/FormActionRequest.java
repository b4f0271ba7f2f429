package com.velvozo.api.request;

import android.content.Context;

import com.a.a.a.g;
import com.a.a.ab;
import com.a.a.ae;
import com.a.a.n;
import com.a.a.p;
import com.a.a.x;
import com.a.a.y;
import com.a.a.z;
import com.velvozo.cache.network.CompletionCallback;
import com.velvozo.cache.network.RequestManager;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Works in two steps. The first response names a form, which is submitted with formData. The
 * resultKey object of the second response becomes the result.
 */
public final class FormActionRequest extends BaseRequest<JSONObject> {
    private final Context context;
    private final String formKey;
    private final String resultKey;
    private z<JSONObject> mListener;
    /** Method used to submit the form. */
    private int formMethod;

    @Override
    protected final void a(JSONObject response) {
        finishCallback();
        mListener.onResponse(response);
    }

    private final CompletionCallback callback;

    private Map<String, String> formData;

    public FormActionRequest(Context context,
                             String url,
                             String formKey,
                             String resultKey,
                             Map<String, String> formData, z<JSONObject> listener,
                             y errorListener, CompletionCallback callback) {
        super(0, url, errorListener);
        mListener = listener;
        this.formData = formData;
        this.formKey = formKey;
        // Always 1, since nothing in this class changes it.
        formMethod = 1;
        this.context = context;
        this.resultKey = resultKey;
        this.callback = callback;
    }

    @Override
    protected final Map<String, String> e() {
        return formData;
    }

    @Override
    protected final x<JSONObject> a(n response) {
        try {
            String jsonString = new String(
                response.b, g.a(response.c));
            // Throws JSONException when formKey is absent; every exception in this block becomes p
            // below.
            JSONObject jsonObject = new JSONObject(jsonString).getJSONObject(formKey);

            // submit the form to its action URL and wait for the result
            String formAction = jsonObject.getString("formAction");
            String frmId = jsonObject.getString("frm-id");

            // formData is the caller's map, so frm-id stays in it after this request.
            formData.put("frm-id", frmId);

            com.a.a.a.n<JSONObject> resultFuture =
                com.a.a.a.n.a();

            JsonObjectRequest request =
                new JsonObjectRequest(formMethod,
                    formAction,
                    formData,
                    resultFuture,
                    resultFuture,
                    null);

            RequestManager.getInstance().addRequest(request);

            // Blocks the calling thread for up to 15000 ms. A timeout or interruption throws and
            // is wrapped below.
            jsonObject =
                resultFuture.get(15000L, TimeUnit.MILLISECONDS);

            // The second argument comes from the first response, not from the form submission.
            return x.a(jsonObject.getJSONObject(resultKey),
                g.a(response));
        } catch (Exception ex) {
            return x.a(new p(ex));
        }
    }

    /**
     * The callback runs after the error is passed on, but before the listener on success.
     */
    @Override
    public final void b(ae error) {
        super.b(error);
        finishCallback();
    }

    private void finishCallback() {
        if (callback != null) callback.onRequestFinished();
    }

    @Override public final ab h() {
        return retryPolicy;
    }
}
