/*
 * Starts a sign-up attempt from the keyboard when the editor action is IME_ACTION_DONE or the
 * R.id.login action id. Returning true consumes only those actions; other actions return false and
 * keep the TextView's default handling.
 */
package com.velvozo.app.fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.velvozo.R;

final class SignupEditorActionListener
        implements TextView.OnEditorActionListener
{
    final SignupFragment fragment;

    SignupEditorActionListener(SignupFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int editorAction, KeyEvent keyEvent)
    {
        boolean actionHandled = false;
        if ((editorAction == R.id.login) || (editorAction == EditorInfo.IME_ACTION_DONE))
        {
            this.fragment.attemptSignUp();
            actionHandled = true;
        }

        return actionHandled;
    }
}
