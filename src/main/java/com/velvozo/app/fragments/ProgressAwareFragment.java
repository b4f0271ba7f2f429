/*
 * Shows and hides the progressDialog of a NewLoginActivity taken from f(). Exceptions from show or
 * dismiss are printed and swallowed, but the cast sits outside the try and throws if f() returns
 * another type.
 */
package com.velvozo.app.fragments;

import com.velvozo.app.NewLoginActivity;

public class ProgressAwareFragment extends ErrorStateFragment  {
    protected final void showProgress() {
        NewLoginActivity parent = (NewLoginActivity)f();
        try {
            parent.progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected final void hideProgress() {
        NewLoginActivity parent = (NewLoginActivity)f();
        try {
            parent.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
