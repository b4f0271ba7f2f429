/*
 * Renders a vertical stack of comment rows built from a CommentAdapter, and adds a tappable "more
 * comments" line when the total exceeds the rows shown. setComments rebuilds the whole stack on
 * each call. The more line gets whatever listener setOnMoreCommentsClickListener stored before
 * that call, so the listener has to be set first.
 */
package com.velvozo.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvozo.R;
import com.velvozo.adapter.CommentAdapter;
import com.velvozo.util.ViewUtils;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class AvatarCommentsView extends LinearLayout {

    private OnClickListener moreCommentsClickListener;

    public AvatarCommentsView(Context context) {
        super(context);
        init();
    }

    public AvatarCommentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public AvatarCommentsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    /**
     * Clears earlier children first, so repeated calls replace the stack rather than append to it.
     * Each row comes from getView with no convertView and no parent, and is added at full width.
     * Example: 3 adapter rows and totalComments 10 give 3 rows plus the more line; totalComments 3
     * gives only the rows.
     */
    public void setComments(final CommentAdapter adapter, int totalComments) {
        removeAllViews();

        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View view = adapter.getView(i, null, null);
            addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        if (totalComments > count) {
            TextView moreComments = new TextView(getContext());
            moreComments.setText(R.string.more_comments);
            ViewUtils.applyTypeface(moreComments, new int[0]);
            moreComments.setOnClickListener(moreCommentsClickListener);

            // If the color selector XML cannot be read or parsed, the exception is swallowed and
            // the line keeps the TextView's default text color.
            try {
                XmlResourceParser parser = getResources().getXml(R.color.username_selector);
                moreComments.setTextColor(ColorStateList.createFromXml(getResources(), parser));
            } catch (XmlPullParserException e) {
                /* Do Nothing. */
            } catch (IOException e2) { /* Do Nothing. */
            }

            addView(moreComments, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnMoreCommentsClickListener(OnClickListener onMoreCommentsClickListener) {
        moreCommentsClickListener = onMoreCommentsClickListener;
    }
}
