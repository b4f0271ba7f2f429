/*
 * Builds a SpannableString from a message and a link substring, both loaded from string resources.
 * The constructor finds the link's position once. build wraps that range in a LinkSpan that uses
 * the current linkColor and calls listener when clicked.
 */
package com.velvozo.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;

import com.velvozo.R;

public final class TextLinkBuilder {
    private int start = 0;
    private int end = 0;
    public int linkColor = 0xFF0E84FC;
    public OnLinkClickListener listener;
    private Context context;
    private String text;
    private String linkText = null;
    private String tag = "TextLinkBuilder";

    public TextLinkBuilder(Context context) {
        this.context = context;
        // set the text and linkText to a default one
        text = context.getString(R.string.error_backend_message_text);
        linkText = context.getString(R.string.error_backend_message_text_link);
        // If the resources' link text is not inside the message, the constructor throws
        // StringIndexOutOfBoundsException.
        findLinkIndexes();
    }

    private void findLinkIndexes() {
        int startIndex = text.indexOf(linkText);
        // For example, text "Try again later" with linkText "again" gives start 4 and end 9.
        int endIndex = startIndex + linkText.length();
        if (startIndex == -1)
            throw new StringIndexOutOfBoundsException("text is not a substring");
        start = startIndex;
        end = endIndex;
    }

    public SpannableString build() {
        SpannableString spannableString = new SpannableString(text);

        // linkColor is read here, so change it before build; listener is read at click time
        // instead.
        final LinkSpan linkSpan =
            new LinkSpan(this, linkColor);

        spannableString.setSpan(linkSpan,
                start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
