/*
 * First page of the find-friend pager: it binds the number field and country button, opens a
 * filterable country picker dialog, and holds the country code that
 * FindFriendActivity.onDoneClicked puts before the typed number.
 */
package com.velvozo.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import com.velvozo.controller.CountryAdapter;
import com.velvozo.model.CountriesDBHelper;

/**
 * 2 fragments, fragment number 1 for entering mobile number and fragment 2 for activation code.
 */
public class FindFriendActivity$EnterNumberFragment extends Fragment {
    /**
     * Prefix used when the number is sent, e.g. "0123" becomes "+98123" and "123" also becomes
     * "+98123". It stays "+98" unless the country dialog's listeners change it.
     */
    String countryCode = "+98";
    @Bind(com.velvozo.R.id.edit_mobile)
    EditText mNumberEditText;
    @Bind(com.velvozo.R.id.button_country_code)
    Button mCountryCodeBtn;

    public static FindFriendActivity$EnterNumberFragment newInstance() {
        Bundle args = new Bundle();
        FindFriendActivity$EnterNumberFragment fragment = new FindFriendActivity$EnterNumberFragment();
        fragment.f(args);
        return fragment;
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.velvozo.R.layout.new_fragment_enter_mobile, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The country database is initialised after the view exists; any exception is caught, so
        // the page still shows.
        try {
            CountriesDBHelper.getInstance(f()).init();
        } catch (Exception ex) {

        }
    }

    /**
     * The dialog body is a vertical layout with the filter field above the list. The same adapter
     * instance goes to both the item-click listener and the text watcher, so filtering and picking
     * work on one list.
     */
    @OnClick(com.velvozo.R.id.button_country_code)
    void showCountries() {
        final ListView countriesList = new ListView(f());
        final EditText filterTIV = new EditText(f());
        filterTIV.setSingleLine();
        filterTIV.setHint(com.velvozo.R.string.country_name);
        LinearLayout linearLayout = new LinearLayout(f());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(filterTIV);
        linearLayout.addView(countriesList);
        final com.afollestad.materialdialogs.h dialog = new com.afollestad.materialdialogs.m(f())
                .a(com.velvozo.R.string.country)
                .a(linearLayout, false)
                .d(com.velvozo.R.string.cancel)
                .a(new CountryDialogCallback(this))
                .g();

        final CountryAdapter adapter = new CountryAdapter(f());
        countriesList.setAdapter(adapter);
        countriesList.setOnItemClickListener(new CountryItemClickListener(this, dialog, adapter));

        filterTIV.addTextChangedListener(new CountryFilterWatcher(this, filterTIV, adapter));

        // The dialog is shown only after the adapter and both listeners are attached.
        dialog.show();

    }
}
