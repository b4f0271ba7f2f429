/*
 * Second page of the find-friend pager, holding only the activation-code input. newInstance gives
 * it an empty Bundle. onCreateView inflates the layout and binds mActivationCodeET, which
 * FindFriendActivity.onDoneClicked reads, so the field is set only once the view exists.
 */
package com.velvozo.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

public class FindFriendActivity$EnterCodeNumberFragment extends Fragment {

    @Bind(com.velvozo.R.id.edit_mobile)
    EditText mActivationCodeET;

    public static FindFriendActivity$EnterCodeNumberFragment newInstance() {
        Bundle args = new Bundle();
        FindFriendActivity$EnterCodeNumberFragment fragment = new FindFriendActivity$EnterCodeNumberFragment();
        fragment.f(args);
        return fragment;
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.velvozo.R.layout.new_fragment_enter_codemobile, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


}
