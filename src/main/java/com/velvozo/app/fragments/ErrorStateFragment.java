/*
 * Base fragment for screens with a MultiStateView. Its a(View, Bundle) override finds the state
 * view and, when the backend error message is present, turns it into text whose link calls
 * retryCallback. setViewState then switches the state view, and handleActivityResult passes the
 * three result values unchanged to the three-argument a.
 */
package com.velvozo.app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvozo.R;
import com.velvozo.app.fragment.FragmentResultHandler;
import com.velvozo.util.OnLinkClickListener;
import com.velvozo.util.TextLinkBuilder;
import com.velvozo.widget.MultiStateView;

public class ErrorStateFragment extends Fragment implements FragmentResultHandler {

    MultiStateView stateView;
    /**
     * Read only when a(View, Bundle) builds the link, so a subclass that swaps in another listener
     * must do it before that call; the default acts only for NewVelvozoListFragment subclasses.
     */
    OnLinkClickListener retryCallback = new DefaultRetryCallback(this);

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        stateView = (MultiStateView) view.findViewById(R.id.activity_base_multiStateView);

        if (stateView != null && stateView.findViewById(R.id.error_backend_textview_message) != null) {
            final TextView errorMessageView = ButterKnife.findById(stateView, R.id.error_backend_textview_message);
            final TextLinkBuilder builder = new TextLinkBuilder(f());
            builder.linkColor = g().getColor(R.color.md_blue_500);
            builder.listener = retryCallback;
            errorMessageView.setMovementMethod(LinkMovementMethod.getInstance());
            errorMessageView.setText(builder.build());
        }
    }

    /**
     * Needs stateView to have been found by a(View, Bundle); if the layout lacks
     * R.id.activity_base_multiStateView, stateView is null and this throws.
     */
    public final void setViewState(int state) {
        stateView.setViewState(state);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        a(requestCode, resultCode, data);
    }

}
