/*
 * Attaches FindFriendActivity's views and clicks. Each view is looked up with findRequiredView, so
 * a layout missing any of these ids fails here instead of leaving a null field. Only the skip and
 * done buttons get click listeners. unbind clears the four view fields but leaves the colour int
 * alone.
 */
package com.velvozo.app;

import android.view.View;

import butterknife.ButterKnife;

import com.velvozo.R;

public class FindFriendActivity$$ViewBinder<T extends FindFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_friend_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.find_friend_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.viewPagerCountDots, "field 'dotsLayout'");
    target.dotsLayout = finder.castView(view, R.id.viewPagerCountDots, "field 'dotsLayout'");
    view = finder.findRequiredView(source, R.id.backgroundRelativeLayout, "field 'backgroundRelativeLayout'");
    target.backgroundRelativeLayout = finder.castView(view, R.id.backgroundRelativeLayout, "field 'backgroundRelativeLayout'");
    view = finder.findRequiredView(source, R.id.skipIntroButton, "field 'mSkipBtn' and method 'onSkipClicked'");
    target.mSkipBtn = finder.castView(view, R.id.skipIntroButton, "field 'mSkipBtn'");
    // The skip button is both stored in mSkipBtn and given a listener. The done button below gets
    // only a listener, because the activity keeps no field for it.
    view.setOnClickListener(new SkipClickListener(this, target));
    view = finder.findRequiredView(source, R.id.doneSlideButton, "method 'onDoneClicked'");
    view.setOnClickListener(new DoneClickListener(this, target));
    // The colour is read from the source's resources during bind, which runs before onCreate
    // builds the dots, so dots[0] can use it.
    target.activeDotColor = finder.getContext(source).getResources().getColor(R.color.primaryColor);
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.dotsLayout = null;
    target.backgroundRelativeLayout = null;
    target.mSkipBtn = null;
  }
}
