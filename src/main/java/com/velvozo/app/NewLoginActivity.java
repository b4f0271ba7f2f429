/*
 * Shows the login screen unless a user is already signed in; in that case it starts
 * DashboardActivity in a new task and closes itself. Otherwise it applies LoginTheme, binds the
 * X-state menu button and the root layout, and installs LoginFragment on a fresh start. It also
 * keeps a built progressDialog ready. Credentials arrive through onCredentials, which stores them
 * in username and password and then goes back, as the menu button does.
 */
package com.velvozo.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.balysv.materialmenu.MaterialMenuView;
import com.velvozo.R;
import com.velvozo.app.fragments.CredentialsListener;
import com.velvozo.app.fragments.LoginFragment;
import com.velvozo.model.User;
import com.velvozo.util.UiUtils;
import font.util.context.wrapper.FontContextWrapper;

public class NewLoginActivity extends android.support.v7.a.ae implements CredentialsListener {

	@Bind(R.id.action_bar_menu) MaterialMenuView mMaterialMenuView;
	@Bind(R.id.activity_login_root) CoordinatorLayout mRootLayout;
	
	public com.afollestad.materialdialogs.h progressDialog;
	
	String username = null, password = null;
	
	@OnClick(R.id.action_bar_menu) void onMaterialMenuClicked(){
		onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// super.onCreate runs in both branches, but this one sets no layout. CLEAR_TASK with
		// NEW_TASK empties the current task, so Back cannot return here.
		if(User.IsSignedIn()){
			super.onCreate(savedInstanceState);
			Intent intent = new Intent(this, DashboardActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();
		}else{
			// The theme is set before super.onCreate so that it applies to the views this activity
			// creates.
			setTheme(R.style.LoginTheme);
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_new_login_layout);
			ButterKnife.bind(this);
			mMaterialMenuView.setRTLEnabled(true);
			mMaterialMenuView.setState(com.balysv.materialmenu.f.X);
			if(UiUtils.isLollipopOrNewer()){
				mRootLayout.setPadding(0, UiUtils.getStatusBarHeight(getResources()), 0, 0);
			}
			b_().a(new NewLoginBackStackListener(this));
			
			if (savedInstanceState == null) {
				b_().a().b(R.id.fragment_login_frame_container, LoginFragment.newInstance()).a().c();
			}
			
			progressDialog = new com.afollestad.materialdialogs.m(this).b(R.string.sending_request).d().a(new RecoverLoginCancelListener(this)).g();
		}
	}

	@Override
	public final void onCredentials(String username, String password) {
		this.username = username;
		this.password = password;
		
		onBackPressed();
	}
	
	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(FontContextWrapper.wrap(newBase));
	}
}
