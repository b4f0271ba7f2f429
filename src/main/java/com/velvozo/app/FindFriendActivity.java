/*
 * Runs a two-page phone check in a ViewPager: page 0 takes a mobile number and page 1 an
 * activation code, and the done button posts whichever page is showing as a form request. onCreate
 * binds views and builds the progress dialog and dot indicator. onResume, which runs after
 * onCreate, then either queries the profile's mobile status or goes to page 0. Every request shows
 * progressDialog first and gets a new error listener and completion callback from this activity.
 */
package com.velvozo.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvozo.R;
import com.velvozo.app.fragments.ContactAccessDialogFragment;
import com.velvozo.cache.network.CompletionCallback;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.api.request.FormActionRequest;
import com.velvozo.api.request.GsonRequest;
import com.velvozo.model.ContactAccessResult;
import com.velvozo.model.ProfileMobileStatusResult;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;
import com.velvozo.util.UiUtils;

import java.util.HashMap;
import java.util.Map;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class FindFriendActivity extends android.support.v7.a.ae {
    @Bind(R.id.viewPagerCountDots)
    LinearLayout dotsLayout;
    @Bind(R.id.find_friend_viewpager)
    ViewPager mViewPager;
    @Bind(R.id.skipIntroButton)
    Button mSkipBtn;
    @Bind(R.id.backgroundRelativeLayout)
    RelativeLayout backgroundRelativeLayout;
    @BindColor(R.color.primaryColor)
    int activeDotColor;
    /**
     * Set to white in onCreate; activeDotColor comes from the view binder.
     */
    int inactiveDotColor;
    TextView[] dots;
    int dotCount = 2;
    /**
     * Only ever set to true, when the launch intent carries next-action 5; nothing here resets it.
     */
    boolean fromDeepLink;
    /**
     * Built in onCreate and shown before every request, so it must exist before onResume or the
     * static helpers run.
     */
    com.afollestad.materialdialogs.h progressDialog;

    /**
     * Shows the blocking progress dialog before queuing the request. Each request gets its own
     * listeners from createErrorListener and createCompletionCallback.
     */
    static void requestContactAccess(FindFriendActivity activity) {
        activity.progressDialog.show();
        GsonRequest<ContactAccessResult> request = new GsonRequest<ContactAccessResult>(RequestURI.get(RequestType.CONTACT_ACCESS_GET), ContactAccessResult.class,
                new FindFriendResponseListener(activity),
                activity.createErrorListener(), activity.createCompletionCallback());
        RequestManager.getInstance().addRequest(request);
    }

    /**
     * The dialog gets next-action 1 (it then opens the contacts list) only when the launch intent
     * has next-action 1. Otherwise it gets an empty bundle.
     */
    static void showSendContactDialog(FindFriendActivity activity) {
        Bundle bundle = new Bundle();
        if (activity.getIntent().getExtras() != null
                && activity.getIntent().getExtras().getInt("velvozo.intent.EXTRA_NEXT_ACTION") == 1) {
            bundle.putInt("velvozo.intent.EXTRA_NEXT_ACTION", 1);
        }
        ContactAccessDialogFragment.newInstance(bundle, true, true).a(activity.b_(), "SendContactDialog");
    }

    /**
     * A positive openMessage sets next-action 1, which showSendContactDialog reads back. A
     * positive flags value is applied as the intent flags; zero or less leaves the flags
     * unchanged.
     */
    public static void start(Context context, int openMessage, int flags) {
        Intent intent = new Intent(context, FindFriendActivity.class);

        // Any positive openMessage stores the value 1, not openMessage itself.
        if (openMessage > 0) {
            intent.putExtra("velvozo.intent.EXTRA_NEXT_ACTION", 1);
        }
        if (flags > 0) {
            intent.setFlags(flags);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getIntent() != null) {
            Bundle b = getIntent().getExtras();
            if (b != null) {
                int nextAction = getIntent().getExtras().getInt("velvozo.intent.EXTRA_NEXT_ACTION");
                if (nextAction == 5) {
                    fromDeepLink = true;
                }
            }
        }
        final String profileNumberStatus = getIntent().getStringExtra("extra_profile_status");
        // getStringExtra gives null when the extra is missing, and equalsIgnoreCase(null) is
        // false, so a missing status still sends the request. Only "confirm" (any case) or a deep
        // link skips it.
        if (!"confirm".equalsIgnoreCase(profileNumberStatus) && !fromDeepLink) {
            progressDialog.show();
            GsonRequest<ProfileMobileStatusResult> request = new GsonRequest<ProfileMobileStatusResult>(RequestURI.get(RequestType.PROFILE_MOBILE_STATUS), ProfileMobileStatusResult.class,
                    new MobileStatusCallback(this),
                    createErrorListener(), createCompletionCallback());

            RequestManager.getInstance().addRequest(request);
        } else {
            mViewPager.setCurrentItem(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findfriend_activity);
        // Must run before mViewPager and dotsLayout are used below, since bind fills those fields.
        ButterKnife.bind(this);
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(new FindFriendPagerAdapter(b_()));
        inactiveDotColor = Color.WHITE;
        progressDialog = new com.afollestad.materialdialogs.m(FindFriendActivity.this).b(R.string.please_wait_).d().a(false).g();

        // One bullet TextView per page (dotCount is 2). All start white, then the first is
        // recoloured to mark page 0.
        dots = new TextView[dotCount];
        for (int i = 0; i < dotCount; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(30);
            dots[i].setTextColor(inactiveDotColor);
            dotsLayout.addView(dots[i]);
        }
        dots[0].setTextColor(activeDotColor);
        mViewPager.a(new PageChangeListener(this));

    }

    /**
     * From page 0 it leaves for the dashboard and finishes this activity. From any other page it
     * returns to page 0.
     */
    @OnClick(R.id.skipIntroButton)
    void onSkipClicked() {
        if (mViewPager.getCurrentItem() == 0) {
            Intent i = new Intent(this, DashboardActivity.class);
            startActivity(i);
            finish();
        } else {
            mViewPager.setCurrentItem(0);
        }
    }

    @OnClick(R.id.doneSlideButton)
    void onDoneClicked(View view) {
        // The tag has the form android:switcher:<pager id>:<current page>. If the fragment found
        // is null or of another type, the instanceof checks fail and nothing is sent.
        Fragment f = b_().a("android:switcher:" + mViewPager.getId() + ":" + mViewPager.getCurrentItem());
        if (mViewPager.getCurrentItem() == 0) {
            if (f instanceof FindFriendActivity$EnterNumberFragment) {
                String userNumber;
                String number = ((FindFriendActivity$EnterNumberFragment) f).mNumberEditText.getText().toString();
                // One leading zero is dropped before the prefix: with "+98", "0123" gives
                // "+98123". An empty field gives just "+98".
                if (number.startsWith("0")) {
                    userNumber = ((FindFriendActivity$EnterNumberFragment) f).countryCode + number.substring(1);
                } else {
                    userNumber = ((FindFriendActivity$EnterNumberFragment) f).countryCode + ((FindFriendActivity$EnterNumberFragment) f).mNumberEditText.getText().toString();
                }
                progressDialog.show();
                Map<String, String> params = new HashMap<>();
                // Posted as form field data[mobileno]. The two strings passed next identify the
                // form and its post action for FormActionRequest.
                params.put("data[mobileno]", userNumber);
                FormActionRequest formRequest = new FormActionRequest(this,
                        RequestURI.get(RequestType.PROFILE_SET_MOBILE),
                        "profilemobilesetform",
                        "profilemobilesetpost",
                        params,
                        new MobileVerificationListener2(this),
                        createErrorListener(), createCompletionCallback());
                RequestManager.getInstance().addRequest(formRequest);

            }
        } else if (f instanceof FindFriendActivity$EnterCodeNumberFragment) {
            String code = ((FindFriendActivity$EnterCodeNumberFragment) f).mActivationCodeET.getText().toString();
            progressDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("data[code]", code);
            FormActionRequest formRequest = new FormActionRequest(this,
                    RequestURI.get(RequestType.PROFILE_SET_MOBILE_ACTIVATION),
                    "profilemobilecheckform",
                    "profilemobilecheckpost",
                    params,
                    new ActivationResponseListener(this),
                    createErrorListener(), createCompletionCallback());
            RequestManager.getInstance().addRequest(formRequest);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The Calligraphy wrapper applies the default font set up in VelvozoApp.onCreate to this
        // activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Returns a new callback bound to this activity on each call, so every request has its own
     * instance.
     */
    final CompletionCallback createCompletionCallback() {
        return new FindFriendDismissListener(this);
    }

    /**
     * The message text comes from UiUtils.getErrorMessage. backgroundRelativeLayout must already
     * be bound because it is passed to the Snackbar.
     */
    public final void showError(VolleyError error) {
        String errorMsg = UiUtils.getErrorMessage(this, error);
        Snackbar.a(backgroundRelativeLayout, errorMsg, 0).a();
    }

    final Response.ErrorListener createErrorListener() {
        return new FindFriendErrorListener(this);
    }

}
