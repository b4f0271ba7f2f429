/*
 * Supplies the rows of the comment flipper inside a feed item. Each row shows one Comment's sender
 * avatar and a single text that joins the sender name with the HTML-parsed comment body. getCount
 * and getView read the comments field, not ArrayAdapter's own list, and the feed adapter clears
 * and refills that field before calling notifyDataSetChanged. Rows are recycled through a view
 * holder kept in the view's tag.
 */
package com.velvozo.controller;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velvozo.R;
import com.velvozo.model.Comment;
import com.velvozo.util.ImageLoader;

import java.util.ArrayList;

public final class FeedListAdapter$CommentsAdapter extends ArrayAdapter<Comment> {

    /**
     * Backing list for getCount and getView. It is created once and changed in place, so whoever
     * changes it must call notifyDataSetChanged afterwards.
     */
    ArrayList<Comment> comments = new ArrayList<>();

    /**
     * Resolved once from resources in the constructor and reused for every name span.
     */
    final int usernameColor;

    @Override
    public int getCount() {
        return comments != null ? comments.size() : 0;
    }

    @Override
    public View getView(final int position,
                        final View convertView,
                        final ViewGroup parent) {

        final View view;
        final FeedListAdapter$CommentsAdapter$ViewHolder holder;
        // A row is inflated only when there is no recycled view. The holder is stored as its tag
        // so later reuse skips the view lookups.
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_new_comment, parent,
                            false);
            holder = new FeedListAdapter$CommentsAdapter$ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (FeedListAdapter$CommentsAdapter$ViewHolder) convertView.getTag();
        }

        Comment comment = comments.get(position);

        final TextView mUsernameTV = holder.mUsernameTV;

        final String bodyText = comment.getCommentBody();

        final String senderName = comment.getSenderName();

        final Spanned parsedBody = Html.fromHtml(bodyText);

        // A null body counts as ASCII. Any character outside ASCII, for example an accented
        // letter, selects the name-first layout.
        boolean isNotAscii =
                (bodyText != null && !bodyText.matches("\\p{ASCII}+"));

        final Spannable string;
        // comment body is not ASCII: name goes before the comment
        if (isNotAscii) {
            // Example: sender "Ann" and a non-ASCII body give "Ann " followed by the body, with
            // bold and the username color on characters 0 to 3.
            string = new SpannableString(senderName + " " + parsedBody);
            //span the name at the start
            string.setSpan(
                    new StyleSpan(Typeface.BOLD), 0, senderName.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(
                    new ForegroundColorSpan(usernameColor),
                    0, senderName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            //this means comment body is ASCII: name goes after the comment
            int start = parsedBody.length() + " ".length();
            // Example: body "Nice" and sender "Ann" give "Nice Ann"; start is 4 + 1 = 5, so bold
            // italic and the username color cover characters 5 to 8, which is the name only.
            string = new SpannableString(parsedBody + " " + senderName);
            //span the name at the end
            string.setSpan(
                    new StyleSpan(Typeface.BOLD_ITALIC), start,
                    string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(
                    new ForegroundColorSpan(usernameColor), start,
                    string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        mUsernameTV.setText(string);

        // The avatar is loaded for every row, whether the row is new or recycled.
        ImageLoader
                .loadCircleImage(comment.getSenderImgSrc(), holder.mProfileIV);

        return view;
    }

    public FeedListAdapter$CommentsAdapter(final Context context) {
        // The layout given to ArrayAdapter is not used for rows, since getView inflates
        // item_new_comment itself.
        super(context, android.R.layout.simple_list_item_1);
        usernameColor = context.getResources().getColor(R.color.text_username_color);
    }
}
