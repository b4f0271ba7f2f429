/*
 * Image button used both as the menu's own button and as its actions; it carries its label text,
 * the Label view FloatingActionMenu makes for it, and a hidden flag the menu honours when it
 * opens.
 */
package com.velvozo.widget.fab;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import com.velvozo.R;

/**
 * A round action button of FloatingActionMenu. Its label text comes from setLabelText or the
 * fab_label attribute; the menu puts that text in a Label beside it.
 */
public class FloatingActionButton extends ImageButton {

    String labelText;
    Label label;
    boolean hidden;
    private final Animation hideAnimation;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VelvozoFab);
        // Null when the attribute is absent; the menu then keeps this button's label invisible.
        labelText = a.getString(R.styleable.VelvozoFab_fab_label);
        a.recycle();
        setBackgroundResource(R.drawable.fab_bg);
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.fab_scale_down);
    }

    public void setLabelText(String text) {
        labelText = text;
        // Before the menu has made the label only the text is kept, and the menu uses it when it
        // makes the label.
        if (label != null) label.setText(text);
    }

    public Label getLabelView() {
        return label;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void hide(boolean animate) {
        // Once hidden a button stays hidden: nothing in this class clears the flag, and the menu
        // keeps the button invisible when it opens.
        if (hidden) return;
        hidden = true;
        if (animate) startAnimation(hideAnimation);
        setVisibility(View.INVISIBLE);
    }

    public Animation getHideAnimation() {
        return hideAnimation;
    }
}
