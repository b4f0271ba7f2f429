/*
 * Handles taps on the retry link of an ErrorStateFragment, which installs this as its default
 * retryCallback; a tap asks the list fragment's controller to load the page again.
 */
package com.velvozo.app.fragments;

import com.velvozo.util.OnLinkClickListener;

final class DefaultRetryCallback implements OnLinkClickListener {

    final ErrorStateFragment fragment;

    DefaultRetryCallback(ErrorStateFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onLinkClicked() {
        // Retry works only for NewVelvozoListFragment subclasses; other fragments ignore the tap.
        if (fragment instanceof NewVelvozoListFragment) {
            NewVelvozoListFragment listFragment = (NewVelvozoListFragment)fragment;
            listFragment.controller.loadPage();
        }
    }
}
