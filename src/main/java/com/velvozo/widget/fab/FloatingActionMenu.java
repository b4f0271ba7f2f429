/*
 * Group that keeps a menu button pinned at its bottom end and stacks the other
 * FloatingActionButton children above it, each with a Label to its left. onFinishInflate adds the
 * menu button after the inflated children and makes the labels; clicks on that button flip opened,
 * which drives showItems for visibility and a show or hide animation shared by all items. Closed
 * items are INVISIBLE rather than GONE, so measure and layout keep their room and the group's size
 * does not change on opening.
 */
package com.velvozo.widget.fab;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.velvozo.R;

/**
 * A round menu button in the bottom end corner that opens a column of action buttons above it,
 * each with its label on its left. The buttons are the FloatingActionButton children (from XML or
 * addView); the menu button itself is made here.
 */
public class FloatingActionMenu extends ViewGroup implements View.OnClickListener {

    public boolean opened;
    /**
     * Counts every FloatingActionButton child at inflation, the menu button included: three
     * buttons in XML give 4.
     */
    public int buttonCount;
    /**
     * Cleared by DelayedHideRunnable once its posted hide has run.
     */
    public boolean hideInProgress;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public int animationDelayPerItem = 50;
    public final Animation hideAnimation;
    public final Animation showAnimation;
    private final FloatingActionButton menuButton;
    private final int spacing;
    private boolean closedOnTouchOutside;

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.fab_scale_down);
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.fab_scale_up);
        spacing = getResources().getDimensionPixelSize(R.dimen.fab_spacing);
        // Added to the group only in onFinishInflate, after the inflated children, so it comes
        // after every XML button.
        menuButton = new FloatingActionButton(context);
        menuButton.setImageResource(R.drawable.fab_menu_icon);
        menuButton.setOnClickListener(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(menuButton);
        // The loop also reaches the labels that addLabel appends, but passes over them as they are
        // not buttons.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof FloatingActionButton) {
                buttonCount++;
                if (child != menuButton) addLabel((FloatingActionButton) child);
            }
        }
        showItems(false);
    }

    public void addLabel(FloatingActionButton button) {
        Label label = new Label(getContext());
        label.setText(button.labelText);
        button.label = label;
        addView(label);
        // Gives the new label the visibility its button has in the current open or closed state.
        showItems(opened);
    }

    public void setClosedOnTouchOutside(boolean close) {
        closedOnTouchOutside = close;
    }

    public boolean isMenuHidden() {
        return getVisibility() == View.INVISIBLE;
    }

    public void open(boolean animate) {
        opened = true;
        showItems(true);
        if (animate) startItemAnimation(showAnimation);
    }

    public void close(boolean animate) {
        // Only a menu that was open plays the close animation.
        if (animate && opened) startItemAnimation(hideAnimation);
        opened = false;
        showItems(false);
    }

    private void showItems(boolean show) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof FloatingActionButton && child != menuButton) {
                FloatingActionButton button = (FloatingActionButton) child;
                // A hidden button stays invisible even while the menu is open.
                int visibility = show && !button.hidden ? View.VISIBLE : View.INVISIBLE;
                button.setVisibility(visibility);
                if (button.label != null) button.label.setVisibility(
                        visibility == View.VISIBLE && button.labelText != null ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    private void startItemAnimation(Animation animation) {
        for (int i = 0; i < getChildCount(); i++) {
            // Labels animate with the buttons; every child but the menu button runs the same
            // Animation object.
            if (getChildAt(i) != menuButton) getChildAt(i).startAnimation(animation);
        }
    }

    @Override
    public void onClick(View v) {
        if (opened) close(true);
        else open(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the group itself, not taken by a child, close an open menu and are
        // consumed.
        if (closedOnTouchOutside && opened) {
            close(true);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured without limits, so the group's size is built from their natural
        // sizes.
        measureChildren(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof FloatingActionButton && child.getVisibility() != View.GONE) {
                Label label = ((FloatingActionButton) child).label;
                int labelWidth = label != null ? label.getMeasuredWidth() + spacing : 0;
                width = Math.max(width, child.getMeasuredWidth() + labelWidth);
                // Each button not GONE adds its height plus one spacing: with 56px buttons and
                // 16px spacing, the menu button and two actions give 216px before padding.
                height += child.getMeasuredHeight() + spacing;
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Coordinates are relative to the group; stacking starts at the bottom-right corner inside
        // the padding.
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        bottom = place(menuButton, right, bottom);
        // Walking children from last to first puts the last XML button just above the menu button
        // and the first one at the top.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof FloatingActionButton && child != menuButton && child.getVisibility() != View.GONE) {
                bottom = place((FloatingActionButton) child, right, bottom);
            }
        }
    }

    private int place(FloatingActionButton button, int right, int bottom) {
        int top = bottom - button.getMeasuredHeight();
        int left = right - button.getMeasuredWidth();
        button.layout(left, top, right, bottom);
        Label label = button.label;
        if (label != null) {
            // Centres the label on its button: a 56px button and a 20px label give labelTop = top
            // + 18.
            int labelTop = top + (button.getMeasuredHeight() - label.getMeasuredHeight()) / 2;
            label.layout(left - spacing - label.getMeasuredWidth(), labelTop, left - spacing,
                    labelTop + label.getMeasuredHeight());
        }
        return top - spacing;
    }
}
