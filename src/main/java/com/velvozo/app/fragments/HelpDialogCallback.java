/*
 * Sets key_is_help_visited to true in Prefs when a(dialog) runs, which stops
 * HelpDialogFocusListener from opening the help dialog again.
 */
package com.velvozo.app.fragments;

import com.velvozo.util.Prefs;

final class HelpDialogCallback extends com.afollestad.materialdialogs.n {
  private final HelpDialogFocusListener parent;

  HelpDialogCallback(HelpDialogFocusListener parent) {
    this.parent = parent;
  }

  @Override public void a(com.afollestad.materialdialogs.h dialog) {
    super.a(dialog);
    Prefs.putBoolean("key_is_help_visited", true);
  }
}
