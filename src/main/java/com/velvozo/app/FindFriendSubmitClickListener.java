/*
 * Submit handler for the find-friend pager. On the number page it builds the full mobile number
 * from the number fragment's country code and typed digits. It then passes that number to
 * NewNewFindFriendActivity.sendMobileNumber.
 */
package com.velvozo.app;

import android.support.v4.app.Fragment;
import android.view.View;

final class FindFriendSubmitClickListener implements View.OnClickListener {
    final NewNewFindFriendActivity activity;

    FindFriendSubmitClickListener(NewNewFindFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Clicks while any page other than 0 is showing do nothing here.
        if (activity.viewPager.getCurrentItem() == 0) {
            Fragment fragment = activity.adapter.fragments.get(0);
            if (fragment != null) {
                NewNewFindFriendActivity$EnterNumberFragment numberFragment = (NewNewFindFriendActivity$EnterNumberFragment) fragment;
                // Example: with countryCode 44, typed 0123 and typed 123 both send 44123, and an
                // empty field sends just 44.
                String number = numberFragment.mNumberEditText.getText().toString();
                // a leading zero is dropped before the country code is prefixed
                NewNewFindFriendActivity.sendMobileNumber(activity,
                        number.startsWith("0") ? numberFragment.countryCode + number.substring(1)
                                : numberFragment.countryCode + numberFragment.mNumberEditText.getText().toString());
            }
        }
    }
}
