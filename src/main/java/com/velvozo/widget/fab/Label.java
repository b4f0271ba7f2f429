/*
 * Text view styled as a menu label with its own background, colour and padding, plus a hide that
 * can play the scale-down animation first.
 */
package com.velvozo.widget.fab;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.velvozo.R;

/**
 * The text shown beside a menu button.
 */
public class Label extends TextView {

    public Label(Context context) {
        super(context);
        setBackgroundResource(R.drawable.fab_label_bg);
        setTextColor(getResources().getColor(R.color.fab_label_text));
        int pad = getResources().getDimensionPixelSize(R.dimen.fab_label_padding);
        // Vertical padding is half the horizontal: a 16px padding gives 16, 8, 16, 8.
        setPadding(pad, pad / 2, pad, pad / 2);
    }

    public void hide(boolean animate) {
        // A fresh animation is loaded on every animated call.
        if (animate) startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_scale_down));
        setVisibility(View.INVISIBLE);
    }
}
