/*
 * Each state is a centred TextView child of the ViewAnimator, added in state order so that the
 * child index equals the state number. setCurrentState swaps the shown child with the slide
 * animations and schedules ResetCommentStateRunnable to return state 2 to 0. currentState starts
 * at 0, which matches the first child the animator shows by default.
 */
package com.velvozo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.velvozo.R;

/**
 * Send button of the comment box. State 0 offers "send" and hands a tap to the Callback, 1 shows
 * that the comment is being sent, 2 that it was sent; state 2 returns to 0 after two seconds.
 */
public class SendCommentButton extends ViewAnimator implements View.OnClickListener {

    private int currentState;
    private Callback onSendClickListener;
    /**
     * One shared Runnable, so that removeCallbacks can find and cancel the pending reset.
     */
    private final Runnable resetTask = new ResetCommentStateRunnable(this);

    public SendCommentButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        addState(R.string.send_comment);
        addState(R.string.sending_comment);
        addState(R.string.comment_sent);
        setInAnimation(context, R.anim.slide_in_send);
        setOutAnimation(context, R.anim.slide_out_send);
        setOnClickListener(this);
    }

    private void addState(int text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(getResources().getColor(R.color.send_comment_text));
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnSendClickListener(Callback listener) {
        onSendClickListener = listener;
    }

    public void setCurrentState(int state) {
        // Asking for the current state again does nothing, so a second request for 2 does not
        // restart the two-second timer.
        if (state == currentState) return;
        currentState = state;
        // A pending reset is cancelled first. Going from 2 to 1 within two seconds leaves the
        // button at 1 instead of jumping back to 0.
        removeCallbacks(resetTask);
        setEnabled(state == 0);
        setDisplayedChild(state);
        if (state == 2) postDelayed(resetTask, 2000);
    }

    @Override
    public void onClick(View v) {
        // onClick checks for state 0 as well as relying on setEnabled, and a null Callback makes
        // the tap do nothing.
        if (currentState == 0 && onSendClickListener != null) onSendClickListener.onEvent();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the reset here keeps it from running on a view that has left the window.
        removeCallbacks(resetTask);
        super.onDetachedFromWindow();
    }
}
