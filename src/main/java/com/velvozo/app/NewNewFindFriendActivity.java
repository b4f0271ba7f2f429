/*
 * Two-page flow for linking a mobile number, then asking for contact access; page 0 takes the
 * number and page 1 the activation code. Each resume checks sign-in, reads the saved and intent
 * state, then requests the profile's mobile status. Every request goes through RequestManager with
 * a fresh error listener and completion callback. progressDialog is shown before each request and
 * is created in addFragments, which must run first.
 */
package com.velvozo.app;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;

import com.android.volley.Response;
import com.velvozo.R;
import com.velvozo.cache.network.CompletionCallback;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.api.request.FormActionRequest;
import com.velvozo.api.request.GsonRequest;
import com.velvozo.model.ContactAccessResult;
import com.velvozo.model.ProfileMobileStatusResult;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;
import com.velvozo.model.User;

import java.util.HashMap;
import java.util.Map;

public class NewNewFindFriendActivity extends AppTourActivity {
	
	
	private boolean showNumberEntry ;
	
	com.afollestad.materialdialogs.h progressDialog;
	
	private String pathToken;
	
	boolean forceSetMobile;

	// Once the mobile number is confirmed, forget the pending number and go on to contact access
	static void handleMobileStatus(NewNewFindFriendActivity activity, ProfileMobileStatusResult result) {
		// forceSetMobile, set by next action 5 in onResume, blocks this step even when the status
		// is confirmed.
		if (result.isStatusConfirmed() && !activity.forceSetMobile) {
			activity.getSharedPreferences("velvozo.data", Context.MODE_PRIVATE).edit().remove("mobile_sent").commit();
			activity.requestContactAccess();
		}
	}

	static void sendMobileNumber(NewNewFindFriendActivity activity, String mobileNumber) {
		activity.progressDialog.show();
		Map<String, String> external = new HashMap<>();
		// The number is sent under the key data[mobileno] in the form request, which is passed
		// MobileSendListener.
		external.put("data[mobileno]", mobileNumber);
		FormActionRequest postRequest = new FormActionRequest(activity, RequestURI.get(RequestType.PROFILE_SET_MOBILE),
				"profilemobilesetform", "profilemobilesetpost", external,
				new MobileSendListener(activity), activity.volleyErrorListener(), activity.completionCallback());
		RequestManager.getInstance().addRequest(postRequest);
	}

	static void showContactAccessDialog(NewNewFindFriendActivity activity) {
		new com.afollestad.materialdialogs.m(activity).a(R.string.access_contacts).b(R.string.access_contacts_msg)
				.c(R.string.submit).d(R.string.cancel).a(false).a(new ContactAccessDialogCallback(activity)).h();
	}
	
	@Override
    public final void addFragments() {
        int primaryDarkColor = android.support.v4.b.g.b(this, R.color.primaryColorDarker);

        addFragment(NewNewFindFriendActivity$EnterNumberFragment.newInstance(), primaryDarkColor);
        // onIntroDone casts page 1 to the code fragment and showNumberPage moves to page 0, so
        // this order must be kept.
        addFragment(NewNewFindFriendActivity$EnterCodeNumberFragment.newInstance(), Color.parseColor("#FFA000"));
        
        // HANDLE BOTTOM BAR:
        skipButton.setTextColor(Color.WHITE);
        showNextButtonIcon();
        doneButton.setTextColor(Color.WHITE);
        
		progressDialog = new com.afollestad.materialdialogs.m(this).b(R.string.please_wait_)
				.d().a(false).g();
		
        
		// setOnClickListener replaces any listener the next button had before.
		nextButton.setOnClickListener(new FindFriendSubmitClickListener(this));
    }
	
	
	final Response.ErrorListener volleyErrorListener() {
		
		return new FindFriendErrorListener2(this);
	}

	final void requestContactAccess() {
		progressDialog.show();
		GsonRequest<ContactAccessResult> getRequest = new GsonRequest<>(
				RequestURI
						.get(RequestType.CONTACT_ACCESS_GET),
						ContactAccessResult.class,
						new ContactAccessResultListener(this),
						volleyErrorListener(), completionCallback());
		
		RequestManager.getInstance().addRequest(
				getRequest);
		
	}
	
	@Override
    public final void onSkipIntro() {
    	requestContactAccess();
    }

    @Override
    public final void onIntroDone() {
    	
    	// Index 1 must hold an EnterCodeNumberFragment or the cast throws. If the slot is null,
    	// nothing is sent and no progress dialog appears.
    	Fragment page = adapter.fragments.get(1);
		if (page != null) {
			// The code is sent as typed, so an empty field still goes out as an empty data[code].
			String code = ((NewNewFindFriendActivity$EnterCodeNumberFragment) page).mActivationCodeET
					.getText().toString();
			progressDialog.show();
			
			Map<String, String> external = new HashMap<>();
	    	external.put("data[code]", code);
	    	FormActionRequest postRequest = new FormActionRequest(this, RequestURI.get(RequestType.PROFILE_SET_MOBILE_ACTIVATION), "profilemobilecheckform", "profilemobilecheckpost", external,
	    			new MobileVerificationListener(this), volleyErrorListener(), completionCallback());
	    	
	    	RequestManager.getInstance().addRequest(postRequest);
	    	
	    	
		}
    }

    @Override
   	protected void onResume() {
   		super.onResume();
   		// A signed-out user is finished here and sent to log in again, and no status request is
   		// made.
   		if (!User.IsSignedIn()) {
			finish();
			User.reLogin(this);
		} else {
			// Number entry is on unless mobile_sent is true; getBoolean returns false when the key
			// is absent.
			showNumberEntry = ! getSharedPreferences("velvozo.data",
					Context.MODE_PRIVATE).getBoolean("mobile_sent", false);
			// The data URI is read only when the intent also carries extras.
			if (getIntent() != null && getIntent().getExtras() != null) {
			Uri uri = getIntent().getData();
			if (uri != null) {
				// A path with exactly three segments, such as /x/y/z, sets pathToken to "z" and
				// turns number entry off.
				if (uri.getPathSegments().size() == 3) {
					pathToken = uri.getLastPathSegment();
					showNumberEntry = false;
				} 
			}
			Bundle extras = getIntent().getExtras();
			// getInt returns 0 for a missing key, so only an explicit 5 sets forceSetMobile and
			// turns number entry back on, overriding the URI case.
			switch ( extras.getInt("velvozo.intent.EXTRA_NEXT_ACTION") ){
			case 5:
				forceSetMobile = true;
				showNumberEntry = true;
				break;
			}
			}
			
			// The status request runs on every resume, and its result goes to
			// ProfileStatusListener.
			progressDialog.show();
		
		GsonRequest<ProfileMobileStatusResult> getRequest = new GsonRequest<ProfileMobileStatusResult>(
				RequestURI.get(RequestType.PROFILE_MOBILE_STATUS),
				ProfileMobileStatusResult.class, new ProfileStatusListener(this),
				volleyErrorListener(), completionCallback());
		RequestManager.getInstance().addRequest(getRequest);
		}
   	}

	public final void showNumberPage() {
		viewPager.setCurrentItem(0);
		
	}

	public final void showServerError() {
		Snackbar.a(rootLayout, R.string.server_error_retry, 0).a();
		
	}

	/**
	 * Returns the callback passed with each request here; it closes the progress dialog at the end.
	 */
	final CompletionCallback completionCallback(){
		return new ProgressDismissListener(this);
	}
	
}
