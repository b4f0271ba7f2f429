package com.velvozo.app.fragments;

import com.velvozo.cache.network.CompletionCallback;

/**
 * Hides the login host's progress dialog when a request completes.
 */
final class HideProgressCallback
        implements CompletionCallback
{
    final ProgressAwareFragment fragment;

    HideProgressCallback(ProgressAwareFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete()
    {
        this.fragment.hideProgress();
    }
}
