/*
 * Lists the current user's albums for management by binding an AlbumListAdapter, built with the
 * signed-in user's name, to the list view, with this activity as its LoadStateListener. The load
 * callbacks toggle the empty and retry views with fade animations, set the action bar's loading
 * state and refresh stateHelper. A pull to refresh hides the retry view and binds a fresh adapter,
 * so each refresh starts a new load rather than reusing the old adapter.
 */
package com.velvozo.app;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.velvozo.R;
import com.velvozo.adapter.AlbumListAdapter;
import com.velvozo.adapter.listener.LoadStateListener;
import com.velvozo.model.User;
import com.velvozo.util.ViewUtils;
import com.velvozo.widget.VelvozoListView;
import com.velvozo.widget.RetryView;
import com.velvozo.widget.actionbar.ActionBarOption;

public class AlbumEditActivity extends VelvozoListActivity implements LoadStateListener {

	private View emptyView;
	private ProgressDialog progressDialog;
	RetryView retryView;
	
	@Override
	public void leaveScreen() {
		this.onBackPressed();
	}

	@Override
	public void onProgressChanged(int progress) {
		
	}
	
	@Override
	public void onLoadFailed(String message) {

		retryView.showError(message, new AlbumRetryCallback(this));
		retryView.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
		retryView.setVisibility(View.VISIBLE);
		
		getActionBarHelper().setLoading(false);
		
		if (stateHelper != null)
			stateHelper.updateState();
	}

	@Override
	public void onLoadStarted() {

		retryView.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
		retryView.setVisibility(View.GONE);

		
		getActionBarHelper().setLoading(true);
	}

	@Override
	public void onLoadEmpty() {

		emptyView.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
		emptyView.setVisibility(View.VISIBLE);
		stateHelper.updateState();
		
		getActionBarHelper().setLoading(false);
	}

	@Override
	public void onLoadSuccess() {

		emptyView.setVisibility(View.GONE);
		retryView.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
		retryView.setVisibility(View.GONE);
		
		// Success is the only callback that sets hasContent to true; empty and failed loads just
		// ask stateHelper to update with whatever it held before.
		stateHelper.setHasContent(true);
		stateHelper.updateState();
		
		getActionBarHelper().setLoading(false);
	}

	@Override
	public void onSessionExpired() {

		User.reLogin(this);
	}

	@Override
	public void onEmpty() {
		
	}
	
	/**
	 * Must run after setContentView, because each lookup searches the activity_velvozo_list
	 * layout; binding the adapter comes last, so the first load starts once retryView and
	 * emptyView exist for the callbacks.
	 */
	private void setUpViews() {

		emptyView = findViewById(R.id.emptyView);
		ViewUtils.applyStyle(emptyView);
		
		retryView = (RetryView)findViewById(R.id.retryView1);
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		progressDialog.setMessage(getString(R.string.sending_data));
		
		((VelvozoListView)getListView()).bindAdapter(new AlbumListAdapter(this, User.getCurrentUser().getUserName()), this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_velvozo_list);
		getActionBarHelper().setTitle(R.string.manage_albums);
		getActionBarHelper().setOption(ActionBarOption.UP_HOME);
		getActionBarHelper().apply();
		
		setUpViews();

	}

	@Override
	public void onRefreshStarted(View view) {

		retryView.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
		retryView.setVisibility(View.GONE);
		
		((VelvozoListView)getListView()).bindAdapter(new AlbumListAdapter(this, User.getCurrentUser().getUserName()), this);
	}
}
