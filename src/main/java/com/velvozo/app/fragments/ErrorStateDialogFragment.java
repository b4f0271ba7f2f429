/*
 * Dialog form of the error-state screen. Once the view exists, it finds the MultiStateView and,
 * when the backend error text is present, fills it with link-colored text whose link runs
 * ErrorRetryCallback. Unlike ErrorStateFragment, it sets builder.linkClickListener and has no
 * replaceable retry field.
 */
package com.velvozo.app.fragments;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvozo.R;
import com.velvozo.util.TextLinkBuilder;
import com.velvozo.widget.MultiStateView;

public class ErrorStateDialogFragment extends DialogFragment {
    MultiStateView stateView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        stateView = (MultiStateView) view.findViewById(R.id.activity_base_multiStateView);

        if (stateView != null && stateView.findViewById(R.id.error_backend_textview_message) != null) {
            final TextView errorMessageView = ButterKnife.findById(stateView, R.id.error_backend_textview_message);
            final TextLinkBuilder builder = new TextLinkBuilder(getActivity());
            builder.linkColor = getResources().getColor(R.color.md_blue_500);
            builder.linkClickListener = new ErrorRetryCallback(this);
            // LinkMovementMethod lets taps on the built text's link spans reach the listener;
            // without it the text shows but does not respond.
            errorMessageView.setMovementMethod(LinkMovementMethod.getInstance());
            errorMessageView.setText(builder.build());
        }
    }

}
