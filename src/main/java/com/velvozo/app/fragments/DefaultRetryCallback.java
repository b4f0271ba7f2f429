package com.velvozo.app.fragments;

import com.velvozo.util.OnLinkClickListener;

final class DefaultRetryCallback implements OnLinkClickListener {

    final ErrorStateFragment fragment;

    DefaultRetryCallback(ErrorStateFragment aThis) {
        this.fragment = aThis;
    }
    
    @Override
    public void onLinkClicked() {
        // Retry works only for NewVelvozoListFragment subclasses; other fragments ignore the tap.
        if (fragment instanceof NewVelvozoListFragment) {
            NewVelvozoListFragment letzFragment = (NewVelvozoListFragment)fragment;
            letzFragment.controller.loadPage();
        }
    }
}
