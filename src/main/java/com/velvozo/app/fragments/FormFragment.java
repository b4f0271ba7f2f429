package com.velvozo.app.fragments;

/**
 * Base of the forms shown in NewLoginActivity: the progress dialog of the host comes from
 * ProgressAwareFragment.
 */
public class FormFragment extends ProgressAwareFragment {
}
