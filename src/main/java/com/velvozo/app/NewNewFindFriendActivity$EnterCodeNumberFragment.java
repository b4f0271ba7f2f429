/*
 * Second page of the find-friend flow. It inflates fragment_enter_codemobile and binds the
 * edit_mobile field that NewNewFindFriendActivity.onIntroDone reads the code from; its
 * change-number button returns to page 0.
 */
package com.velvozo.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvozo.R;
import com.velvozo.app.fragments.BaseFragment;

public class NewNewFindFriendActivity$EnterCodeNumberFragment extends BaseFragment {
@Bind(R.id.edit_mobile) EditText mActivationCodeET;

		
		public static NewNewFindFriendActivity$EnterCodeNumberFragment newInstance() {
		        NewNewFindFriendActivity$EnterCodeNumberFragment fragment = new NewNewFindFriendActivity$EnterCodeNumberFragment();
		
		        Bundle args = new Bundle();
		        fragment.f(args);
		        return fragment;
    }
    
    @Override
    public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View view = inflater.inflate(R.layout.fragment_enter_codemobile, container, false);
            
            // Binding uses the inflated view as source, so it must follow inflation; until then
            // mActivationCodeET is null.
            ButterKnife.bind(this, view);
            return view;
        }
    
/**
 * Casting f() to NewNewFindFriendActivity throws ClassCastException for any other type.
 */
@OnClick(R.id.button_change_number) void changeNum(){
	
	((NewNewFindFriendActivity)f()).showNumberPage();
}
    
}
