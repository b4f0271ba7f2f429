/*
 * Click handler that calls SignupFragment.attemptSignUp for any click on the view it is attached
 * to.
 */
package com.velvozo.app.fragments;

import android.view.View;

final class SignupClickListener
        implements View.OnClickListener
{
    final SignupFragment fragment;

    SignupClickListener(SignupFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        this.fragment.attemptSignUp();
    }
}
