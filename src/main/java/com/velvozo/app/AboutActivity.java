/*
 * Shows an about page whose content is fetched by a LoadAboutTask started at the end of onCreate,
 * with this activity passed in as the LoadStateListener that hears how the load went. Starting a
 * load fades the retry view out; a failure fades it back in with an AboutRetryCallback and stops
 * the action bar's loading state; a success stops that state and fades in the main container. The
 * callbacks use retryView, so they rely on onCreate having looked it up first.
 */
package com.velvozo.app;

import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.velvozo.R;
import com.velvozo.adapter.listener.LoadStateListener;
import com.velvozo.model.User;
import com.velvozo.util.ViewUtils;
import com.velvozo.widget.RetryView;
import com.velvozo.widget.actionbar.ActionBarOption;

public class AboutActivity extends ToolbarActivity implements LoadStateListener {

    TextView aboutBody;
    RetryView retryView;
    private final Handler handler = new Handler();

    @Override
    public void onProgressChanged(int progress) {

    }

    @Override
    public void onLoadFailed(String message) {

        retryView.showError(message, new AboutRetryCallback(this));
        retryView.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
        retryView.setVisibility(View.VISIBLE);

        getActionBarHelper().setLoading(false);
    }

    @Override
    public void onLoadStarted() {
        retryView.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
        retryView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadEmpty() {

    }

    @Override
    public void onLoadSuccess() {

        getActionBarHelper().setLoading(false);
        findViewById(R.id.main_containar).setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
        findViewById(R.id.main_containar).setVisibility(View.VISIBLE);
    }

    public void showError() {
        Toast.makeText(this, R.string.unhandled_exception, Toast.LENGTH_LONG).show();
        getActionBarHelper().setLoading(false);
    }

    @Override
    public void onSessionExpired() {

        User.reLogin(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);
        getActionBarHelper().setTitle(R.string.action_about);
        getActionBarHelper().setOption(ActionBarOption.UP_HOME);
        getActionBarHelper().apply();

        retryView = (RetryView) findViewById(R.id.retryView1);
        aboutBody = (TextView)findViewById(R.id.aboutBody);
        // LinkMovementMethod makes links inside the body text respond to taps instead of showing
        // as plain styled text.
        aboutBody.setMovementMethod(LinkMovementMethod.getInstance());
        ViewUtils.applyStyle(getWindow().getDecorView());

        // Started only after retryView and aboutBody are assigned, since the listener callbacks
        // touch retryView.
        new LoadAboutTask(this).execute();
    }

	@Override
	public void onEmpty() {
		
	}

}
