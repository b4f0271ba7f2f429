/*
 * First page of the find-friend flow, where the mobile number goes into mNumberEditText. Tapping
 * the country code button opens a dialog that lists countries from CountryAdapter beneath a filter
 * field. Filter typing, item clicks and the dialog callback are each handled by a separate
 * listener given this fragment. Once the view is set up, CountriesDBHelper is initialised.
 */
package com.velvozo.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvozo.R;
import com.velvozo.app.fragments.BaseFragment;
import com.velvozo.controller.CountryAdapter;
import com.velvozo.model.CountriesDBHelper;

public class NewNewFindFriendActivity$EnterNumberFragment extends BaseFragment {
	@Bind(R.id.button_country_code) Button mCountryCodeBtn;
	@Bind(R.id.edit_mobile) EditText mNumberEditText;
	
        String countryCode = "+98";

public static NewNewFindFriendActivity$EnterNumberFragment newInstance() {
        NewNewFindFriendActivity$EnterNumberFragment fragment = new NewNewFindFriendActivity$EnterNumberFragment();

        Bundle args = new Bundle();
        fragment.f(args);
        return fragment;
    }

@Override
public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_enter_mobile, container, false);
        ButterKnife.bind(this, view);
        return view;
    }



@OnClick(R.id.button_country_code) void showCountries() {
    ListView list = new ListView(f());
    EditText filterEditText = new EditText(f());
    filterEditText.setSingleLine();
    filterEditText.setHint(R.string.country_name);
    
    // The filter field is added first so that it sits above the list in the vertical wrapper.
    LinearLayout wrapper = new LinearLayout(f());
    wrapper.setOrientation(LinearLayout.VERTICAL);
    wrapper.addView(filterEditText);
    wrapper.addView(list);
    
    com.afollestad.materialdialogs.h dialog = new com.afollestad.materialdialogs.m(f()).a(R.string.country)
            .a(wrapper, false)
            .d(R.string.cancel)
            .a(new NumberDialogCallback(this)).g();
    
    CountryAdapter adapter = new CountryAdapter(f());
    list.setAdapter(adapter);
    // The adapter and listeners are attached only after the dialog is built, because
    // CountryItemClickListener2 needs both the dialog and the adapter.
    list.setOnItemClickListener(new CountryItemClickListener2(this, dialog, adapter));
    filterEditText.addTextChangedListener(new CountryFilterTextWatcher(this, filterEditText, adapter));
    
    dialog.show();
}
@Override
public final void a(View view, Bundle savedInstanceState) {
	super.a(view, savedInstanceState);
	// Any exception from getting or initialising the helper is caught and ignored, so the view
	// still comes up.
	try{
	CountriesDBHelper db = CountriesDBHelper
			.getInstance(f());
	db.init();
	}catch(Exception e){}
}
}
