/*
 * Shows an error message with a retry button, whose RetryClickListener is given this view.
 * showError sets the message text and stores the RetryAction in retryCallback.
 */
package com.velvozo.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvozo.R;
import com.velvozo.adapter.listener.RetryAction;
import com.velvozo.util.ViewUtils;

public class RetryView extends LinearLayout {

    RetryAction retryCallback;

    private Button retryButton;
    private TextView messageView;


    /**
     * Inflates the retry layout into this view, so the context must be an Activity or the cast
     * fails; this is skipped in the layout editor preview.
     */
    public RetryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            View view = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.view_retry, this, true);
            ViewUtils.applyTypeface(view, new int[0]);
        }
    }

    @Override
    protected void onFinishInflate() {
        if (!isInEditMode()) {
            messageView = (TextView) findViewById(R.id.txtMessage);
            retryButton = (Button) findViewById(R.id.btnReloadError);
            retryButton.setOnClickListener(new RetryClickListener(this));
        }
    }

    /**
     * Needs onFinishInflate to have found the message view first. A null or empty message falls
     * back to the no-connection string, and each call replaces the stored callback.
     */
    public void showError(String message, RetryAction callback) {
        if (TextUtils.isEmpty(message)) {
            messageView.setText(getContext().getString(R.string.no_internet_connection));
        } else {
            messageView.setText(message);
        }
        retryCallback = callback;
    }
}
