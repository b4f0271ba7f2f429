package com.velvozo.app.fragments;

import android.support.v4.app.Fragment;

/**
 * Base of the pages of NewNewFindFriendActivity; they use only the Fragment members.
 */
public class BaseFragment extends Fragment {
}
