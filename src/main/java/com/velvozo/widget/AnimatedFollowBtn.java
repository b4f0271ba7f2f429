/*
 * Drives a three-child follow button as a state machine held in currentState. State 0 shows child
 * 0 and accepts clicks, state 1 queues a follow-toggle request and shows child 1, and state 2
 * shows child 2 and schedules resetTask after two seconds. setViewValues ties the view to a
 * profile by username and installs the click listener, and the result callbacks act only when the
 * returned profile still has that username, so a view rebound to someone else ignores late
 * replies.
 */
package com.velvozo.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.velvozo.R;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.api.request.TextRequest;
import com.velvozo.model.Profile;
import com.velvozo.model.UpdateProfileEvent;
import com.velvozo.util.BusProvider;

public class AnimatedFollowBtn extends ViewAnimator implements FollowActionListener {

    /**
     * One shared Runnable, so removeCallbacks in onDetachedFromWindow cancels exactly what
     * setFollowState(2) posted.
     */
    private Runnable resetTask = new ResetFollowRunnable(this);
    private int currentState = 0;
    private String boundUsername;
    @Bind(R.id.view_follow_status) public NewFollowButton mNewFollowBtn;
    public boolean isOwnProfile = false;
    public boolean isProfileView = false;

    public AnimatedFollowBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public AnimatedFollowBtn(Context context) {
        super(context);
        initView();
    }

    @Override
    public final void onFollowResult(String message, Profile profile){
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        BusProvider.getBus().c(new UpdateProfileEvent());
        // The toast and the event go out for every result, but the state change happens only for
        // the profile this view still shows.
        if (TextUtils.equals(profile.getUsername(), boundUsername)){
            setFollowState(2, profile);
            // Runs even when setFollowState returned early because the view was already in state
            // 2.
            mNewFollowBtn.setFollowStatus(profile.getFollowsStatus(), profile.isPublic());
        }
    }


    @Override
    public final void onFollowFailed(Profile profile) {
        if (TextUtils.equals(profile.getUsername(), boundUsername)) {
            // Set directly rather than through setFollowState, so a failure resets the view even
            // when currentState is already 0.
            currentState = 0;
            setEnabled(true);
            setInAnimation(getContext(), R.anim.slide_in_send);
            setOutAnimation(getContext(), R.anim.slide_out_done);
            setDisplayedChild(0);
        }
    }


    public void setViewValues(final Profile profile) {
        boundUsername = profile.getUsername();

        // On the own profile, the shown child and enabled flag are kept, but the bound name and click
        // listener still move to the new profile.
        if (!isOwnProfile) {
            mNewFollowBtn.setFollowStatus(profile.getFollowsStatus(), profile.isPublic());

            setVisibility(View.VISIBLE);
            // A request still in flight for this profile, flagged in setFollowState(1), keeps
            // child 1 shown and clicks blocked after rebinding.
            if (profile.isPendingResponse) {
                setDisplayedChild(1);
                setEnabled(false);
            } else {
                setDisplayedChild(0);
                setEnabled(true);
            }
        }

        setOnClickListener(new FollowClickListener(this, profile));
    }

    private void initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_follow_button, this, true);
        ButterKnife.bind(this, view);

        // Hands this view to the inner button as its status callback; the request handlers built
        // in setFollowState also receive the inner button rather than this view.
        mNewFollowBtn.setFollowStatusCallback(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        currentState = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(resetTask);
        super.onDetachedFromWindow();
    }

    public final void setFollowState(int state, Profile profile){
        // Repeating the current state does nothing, so a second setFollowState(1) before the state
        // changes sends no second request.
        if (state == currentState) return;
        currentState = state;
        if (state == 2){ // follow success
            setEnabled(false);
            postDelayed(resetTask, 2000);
            setInAnimation(getContext(), R.anim.slide_in_done);
            setOutAnimation(getContext(), R.anim.slide_out_send);
            setDisplayedChild(2);
        }
        else if (state == 1){ // send follow toggle request
            int followsStatus = profile.getFollowsStatus();
            Request request = new TextRequest(profile.getFollowLink(),
                    new FollowResponseHandler(mNewFollowBtn, followsStatus, profile),
                    new FollowErrorHandler(mNewFollowBtn, profile),
                    new FollowCompletionHandler(mNewFollowBtn, profile));
            request.setTag("change_follow_req");
            RequestManager.getInstance().addRequest(request);
            // The flag is set on the Profile object itself, so setViewValues sees the pending
            // request if the same Profile is bound again.
            profile.isPendingResponse = true;

            setEnabled(false);
            setInAnimation(getContext(), R.anim.slide_in_send);
            setOutAnimation(getContext(), R.anim.slide_out_done);
            setDisplayedChild(1);
        }
        else if (state == 0) { // back to initial state
            setEnabled(true);
            setInAnimation(getContext(), R.anim.slide_in_send);
            setOutAnimation(getContext(), R.anim.slide_out_done);
            setDisplayedChild(0);
        }
    }

}
