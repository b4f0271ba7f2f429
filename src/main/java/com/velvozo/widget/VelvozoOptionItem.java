/*
 * A FrameLayout that inflates menu_badge, binds its icon and badge text, and sets them up from
 * VelvozoOptionItem attributes read once at construction. The badge gets a pressed and normal
 * background built from two copies of the badge drawable, and updateBadge keeps the badge's
 * visibility and text in step with the stored count.
 */
package com.velvozo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvozo.R;
import com.velvozo.util.PageState;
import com.velvozo.util.UiUtils;

public class VelvozoOptionItem extends FrameLayout {

  @Bind (R.id.menu_badge_icon) ImageView mIconImageView;
  @Bind (R.id.menu_badge_text) TextView mBadgeCountTextView;
  String label;
  private boolean showBadge;
  private int badgeCount;
  private boolean highlighted;
  private int normalColor;
  private int pressedColor;
  private int textColor = Color.WHITE;
  private int cornerRadius = -1;
    
  public VelvozoOptionItem(Context context) {
    super(context);
    applyAttributes(context, null);
  }

  public VelvozoOptionItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyAttributes(context, attrs);
  }

  public VelvozoOptionItem(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    applyAttributes(context, attrs);
  }

  private void applyAttributes(Context context, AttributeSet attrs) {
    // Inflation and binding come first because the attribute reads below write into
    // mIconImageView.
    LayoutInflater.from(context).inflate(R.layout.menu_badge, this, true);
    ButterKnife.bind(this);

    // With null attrs, as passed by the one-argument constructor, every read falls back to its
    // default.
    TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.VelvozoOptionItem, 0, 0);
    try {
      // An absent optIcon yields null and leaves the icon empty.
      mIconImageView.setImageDrawable(a.getDrawable(R.styleable.VelvozoOptionItem_optIcon));
      label = a.getString(R.styleable.VelvozoOptionItem_optLabel);
      showBadge = a.getBoolean(R.styleable.VelvozoOptionItem_optShowBadge, false);
      badgeCount = a.getInt(R.styleable.VelvozoOptionItem_optBadgeCount, 0);
      normalColor = a.getColor(R.styleable.VelvozoOptionItem_optBadgeColor, Color.parseColor("#FF4444"));
      pressedColor = a.getColor(R.styleable.VelvozoOptionItem_optBadgePressedColor, Color.parseColor("#cc0000"));
        textColor = a.getColor(R.styleable.VelvozoOptionItem_optBadgeTextColor, Color.WHITE);
        highlighted = a.getBoolean(R.styleable.VelvozoOptionItem_optHighlighted, false);
    }
    finally {
      a.recycle();
    }

    updateBadge();

    setOnLongClickListener(new ToastLongClickListener(this, context));

      PageState state = new PageState();
      state.cornerRadius = cornerRadius;
      state.normalColor = normalColor;
      state.pressedColor = pressedColor;
      StateListDrawable background = new StateListDrawable();
      GradientDrawable normalDrawable = (GradientDrawable) UiUtils.getBadgeDrawable(context);
      // Copied through its constant state and mutated so that setting the pressed colour does not
      // also recolour normalDrawable, which would otherwise share that state.
      GradientDrawable pressedDrawable = (GradientDrawable) normalDrawable.getConstantState().newDrawable().mutate();
      normalDrawable.setColor(state.normalColor);
      pressedDrawable.setColor(state.pressedColor);
      // cornerRadius starts at -1, which keeps the radius of the drawable from getBadgeDrawable.
      if (state.cornerRadius >= 0) {
        normalDrawable.setCornerRadius(state.cornerRadius);
        pressedDrawable.setCornerRadius(state.cornerRadius);
      }
      // StateListDrawable uses the first matching entry, so the pressed state must be added before
      // the wildcard or it would never show.
      background.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
      background.addState(StateSet.WILD_CARD, normalDrawable);
      // setBackground exists only from API 16; older devices use setBackgroundDrawable.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
        mBadgeCountTextView.setBackgroundDrawable(background);
      } else {
        mBadgeCountTextView.setBackground(background);
      }
      mBadgeCountTextView.setTextColor(textColor);
  }

  private void updateBadge() {
    // INVISIBLE keeps the badge's space; both conditions must hold, so showBadge true with count 0
    // hides it and count 3 shows "3".
    mBadgeCountTextView.setVisibility(showBadge && badgeCount > 0 ? VISIBLE : INVISIBLE);
    mBadgeCountTextView.setText(badgeCount + "");
  }

  public void setBadgeCount(int badgeCount) {
    // Changes only the count; showBadge is fixed at construction, so a badge disabled by
    // attributes stays hidden for any count.
    this.badgeCount = badgeCount;
    updateBadge();
  }
}
