/*
 * Looks up the toolbar's views by id in the given source, stores them in the toolbar's fields and
 * attaches click listeners that lead back to VelvozoToolbar.onClick. bind must run before any
 * toolbar method that uses these fields, and unbind clears those fields again.
 */
package com.velvozo.widget.actionbar;

import android.view.View;

import butterknife.ButterKnife;

import com.velvozo.R;

/**
 * Wires a VelvozoToolbar to its layout: five fields and five click listeners.
 */
public class VelvozoToolbar$$ViewBinder<T extends com.velvozo.widget.actionbar.VelvozoToolbar> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id makes bind throw at once with the quoted
   * description. The same view reference is used both for the cast and for the listener. The text
   * switcher gets only a field, and menu_button gets only a listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar_menu, "field 'materialMenu' and method 'onClick'");
    target.materialMenu = finder.castView(view, R.id.action_bar_menu, "field 'materialMenu'");
    view.setOnClickListener(new MaterialMenuClickListener(this, target));
    view = finder.findRequiredView(source, R.id.notifications_icon, "field 'mNotificationsButton' and method 'onClick'");
    target.mNotificationsButton = finder.castView(view, R.id.notifications_icon, "field 'mNotificationsButton'");
    view.setOnClickListener(new NotificationsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.follow_requests_icon, "field 'mFollowRequestButton' and method 'onClick'");
    target.mFollowRequestButton = finder.castView(view, R.id.follow_requests_icon, "field 'mFollowRequestButton'");
    view.setOnClickListener(new FollowRequestsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.uploading_icon, "field 'mUploadButton' and method 'onClick'");
    target.mUploadButton = finder.castView(view, R.id.uploading_icon, "field 'mUploadButton'");
    view.setOnClickListener(new UploadClickListener(this, target));
    view = finder.findRequiredView(source, R.id.toolbar_textswitcher, "field 'mTextSwitcher'");
    target.mTextSwitcher = finder.castView(view, R.id.toolbar_textswitcher, "field 'mTextSwitcher'");
    view = finder.findRequiredView(source, R.id.menu_button, "method 'onClick'");
    view.setOnClickListener(new MenuButtonClickListener(this, target));
  }

  /**
   * Only the five fields are cleared, and the listeners set in bind stay on their views. Toolbar
   * calls that read these fields after unbind would meet null.
   */
  @Override public void unbind(T target) {
    target.materialMenu = null;
    target.mNotificationsButton = null;
    target.mFollowRequestButton = null;
    target.mUploadButton = null;
    target.mTextSwitcher = null;
  }
}
