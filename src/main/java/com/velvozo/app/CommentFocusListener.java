/*
 * Shows the mention help when the comment box gains focus, and stores key_is_help_visited as true
 * when a(h) runs on this n callback. The flag is checked on every focus gain, so the help comes
 * back until a(h) has run once.
 */
package com.velvozo.app;

import android.text.Html;
import android.view.View;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.m;
import com.afollestad.materialdialogs.n;
import com.velvozo.R;
import com.velvozo.util.Prefs;

/**
 * Until the user has confirmed it once, focusing the comment box shows how to mention someone.
 */
final class CommentFocusListener extends n implements View.OnFocusChangeListener {

    final CommentListActivity activity;

    CommentFocusListener(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus never shows it.
        if (hasFocus && !Prefs.getBoolean("key_is_help_visited", false)) {
            new m(activity)
                    .a(R.string.help)
                    .b(Html.fromHtml(activity.getString(R.string.help_comment)))
                    .c(R.string.ok)
                    .a(false)
                    .a(this)
                    .h();
        }
    }

    @Override
    public void a(h dialog) {
        // super.a runs before the flag is saved.
        super.a(dialog);
        Prefs.putBoolean("key_is_help_visited", true);
    }
}
