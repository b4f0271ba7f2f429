/*
 * Tokenizer for a MultiAutoCompleteTextView that finds the word typed after a trigger character
 * and ends a chosen completion with a trailing space.
 */
package com.velvozo.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.MultiAutoCompleteTextView;

/**
 * Mention tokens start after an '@' (tag tokens after a '#') and end at the next space.
 */
public final class MentionTokenizer implements MultiAutoCompleteTextView.Tokenizer {
    /**
     * Character that opens a token; the no-argument constructor uses '@'.
     */
    private final char trigger;

    public MentionTokenizer() {
        this('@');
    }

    public MentionTokenizer(char trigger) {
        this.trigger = trigger;
    }

    @Override
    public final CharSequence terminateToken(CharSequence text) {
        int i = text.length();

        while (i > 0 && text.charAt(i - 1) == ' ') {
            i--;
        }

        if (i > 0 && text.charAt(i - 1) == ' ') {
            return text;
        } else {
            // Spanned text is rebuilt as a SpannableString with the space appended and its spans
            // copied at the same offsets, so styling on earlier completions survives.
            if (text instanceof Spanned) {
                SpannableString sp = new SpannableString(text + " ");
                TextUtils.copySpansFrom((Spanned) text, 0, text.length(),
                        Object.class, sp, 0);
                return sp;
            } else {
                return text + " ";
            }
        }
    }

    @Override
    public final int findTokenStart(CharSequence text, int cursor) {
        int i = cursor;

        // Walks left past spaces to just after the nearest trigger: for "hi @bo" with cursor 6 it
        // returns 4; with no trigger it returns the cursor, an empty token.
        while (i > 0 && text.charAt(i - 1) != trigger) {
            i--;
        }

        return i > 0 && text.charAt(i - 1) == trigger ? i : cursor;
    }

    @Override
    public final int findTokenEnd(CharSequence text, int cursor) {
        int i = cursor;
        int len = text.length();

        // The token ends at the first space at or after the cursor, or at the text's end.
        while (i < len) {
            if (text.charAt(i) == ' ') {
                return i;
            } else {
                i++;
            }
        }

        return len;
    }
}
