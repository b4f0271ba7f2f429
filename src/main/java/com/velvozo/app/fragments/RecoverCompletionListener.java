/*
 * Completion callback that asks a ProgressAwareFragment to hide its progress; it is typed to that
 * type rather than a concrete fragment, so any subtype can use it.
 */
package com.velvozo.app.fragments;

import com.velvozo.cache.network.CompletionCallback;

/**
 * Hides the login host's progress dialog when a request completes.
 */
final class RecoverCompletionListener
        implements CompletionCallback
{
    final ProgressAwareFragment fragment;

    RecoverCompletionListener(ProgressAwareFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onRequestFinished()
    {
        this.fragment.hideProgress();
    }
}
