/*
 * Shows the comments of one photo, whose id comes from the EXTRA_PHOTO_ID extra, through a
 * PhotoCommentAdapter bound to the list with this activity as its LoadStateListener. Below the
 * list, a mention-aware input offers completions from the user's following list, and focus changes
 * and send clicks go to CommentFocusListener and SendClickListener, which receive this activity.
 * The load callbacks fade the retry and empty views, set the action bar's loading state and update
 * stateHelper, and a refresh replaces commentAdapter with a new one.
 */
package com.velvozo.app;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.MultiAutoCompleteTextView;

import com.velvozo.R;
import com.velvozo.adapter.listener.LoadStateListener;
import com.velvozo.controller.FollowingAdapter;
import com.velvozo.controller.FollowingListManager;
import com.velvozo.controller.PhotoCommentAdapter;
import com.velvozo.model.User;
import com.velvozo.util.MentionTokenizer;
import com.velvozo.util.ViewUtils;
import com.velvozo.widget.VelvozoListView;
import com.velvozo.widget.RetryView;
import com.velvozo.widget.actionbar.ActionBarOption;

public class CommentListActivity extends VelvozoListActivity implements LoadStateListener {

    String photoId;
    ProgressDialog progressDialog;
    int offset = 0;
    RetryView retryView;
    MultiAutoCompleteTextView commentInput;
    private View emptyView;
    private Button sendButton;
    PhotoCommentAdapter commentAdapter;

    @Override
    public void leaveScreen() {
        this.onBackPressed();
    }

    @Override
    public void onLoadFailed(String message) {
        retryView.showError(message, new CommentRetryCallback(this));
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
        // An empty result fades in emptyView but leaves hasContent untouched; only onLoadSuccess
        // sets it and hides emptyView again.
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
     * A refresh hides any retry message and binds a fresh adapter for the same photoId rather than
     * reloading the old one.
     */
    @Override
    public void onRefreshStarted(View view) {

        retryView.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
        retryView.setVisibility(View.GONE);

        commentAdapter = new PhotoCommentAdapter(this, photoId);
        ((VelvozoListView) getListView()).bindAdapter(commentAdapter, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);

        getActionBarHelper().setTitle(R.string.comments);
        getActionBarHelper().setOption(ActionBarOption.UP_HOME);
        getActionBarHelper().apply();

        // getExtras() is used without a check, so this screen has to be started with extras that
        // include the photo id.
        photoId = getIntent().getExtras().getString("velvozo.intent.EXTRA_PHOTO_ID");

        emptyView = findViewById(R.id.emptyView);
        ViewUtils.applyStyle(emptyView);

        retryView = (RetryView) findViewById(R.id.retryView1);
        commentAdapter = new PhotoCommentAdapter(this, photoId);
        ((VelvozoListView) getListView()).bindAdapter(commentAdapter, this);

        FollowingAdapter mentionAdapter = new FollowingAdapter(this, FollowingListManager.getInstance(this).followings);

        commentInput = (MultiAutoCompleteTextView) findViewById(R.id.editComment);
        commentInput.setAdapter(mentionAdapter);
        // With threshold 2, suggestions appear once two characters of a token are typed;
        // MentionTokenizer decides where each token starts and ends in the text.
        commentInput.setThreshold(2);
        commentInput.setTokenizer(new MentionTokenizer());

        commentInput.setOnFocusChangeListener(new CommentFocusListener(this));
        sendButton = (Button) findViewById(R.id.btnsend);
        sendButton.setOnClickListener(new SendClickListener(this));
        ViewUtils.applyStyle(commentInput);
        ViewUtils.applyStyle(sendButton);
    }
}
