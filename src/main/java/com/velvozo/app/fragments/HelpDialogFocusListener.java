/*
 * Shows a help dialog, with R.string.help_comment rendered as HTML, when the watched view's focus
 * changes, until HelpDialogCallback records it as seen.
 */
package com.velvozo.app.fragments;

import android.text.Html;
import android.view.View;

import com.velvozo.R;
import com.velvozo.util.Prefs;

final class HelpDialogFocusListener implements View.OnFocusChangeListener {

  private final NewPhotoDetailFragment fragment;

  HelpDialogFocusListener(NewPhotoDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFocusChange(final View v, boolean hasFocus) {
    // hasFocus is not consulted, so both gaining and losing focus reach this check while the flag
    // is still false.
    if (Prefs.getBoolean("key_is_help_visited", false) == false) {
      new com.afollestad.materialdialogs.m(fragment.activity)
          .a(R.string.help)
          .b(Html.fromHtml(fragment.a(R.string.help_comment)))
          .c(R.string.ok)
          .a(false)
          .a(new HelpDialogCallback(this))
          .h();
    }
  }
}
