package com.velvozo.app.fragments;

/**
 * Base of the screens of the capture and search flows: the state view handling comes from
 * ErrorStateFragment.
 */
public class AppFragment extends ErrorStateFragment {
}
