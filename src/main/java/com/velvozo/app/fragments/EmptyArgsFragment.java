/*
 * Provides a plain fragment whose newInstance attaches an empty Bundle as its arguments, so the
 * arguments are present but hold no keys.
 */
package com.velvozo.app.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public final class EmptyArgsFragment extends Fragment {

    public static EmptyArgsFragment newInstance() {
        final Bundle bundle = new Bundle();
        final EmptyArgsFragment fragment = new EmptyArgsFragment();
        fragment.f(bundle);
        return fragment;
    }
}
