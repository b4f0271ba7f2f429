/*
 * Adapter for a list of one photo's comments, built on VelvozoAdapter with the PHOTO_COMMENT
 * request type and the photo id. getItemView inflates a row or reuses one, keeps the row's views
 * in a PhotoCommentAdapter$CommentItemHolder stored as its tag, and fills the avatar, name, HTML
 * body and relative time from the Comment at that index. Each row shows either a remove button or
 * a reply button, never both, and this adapter is set as the click listener of whichever one is
 * visible.
 */
package com.velvozo.controller;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvozo.R;
import com.velvozo.adapter.VelvozoAdapter;
import com.velvozo.model.Comment;
import com.velvozo.model.NewCommentListByUid;
import com.velvozo.model.RequestType;
import com.velvozo.model.User;
import com.velvozo.util.ImageLoader;

import java.util.ArrayList;

public final class PhotoCommentAdapter extends VelvozoAdapter<Comment, NewCommentListByUid> implements View.OnClickListener {
    private ArrayList<Comment> comments;
    private LayoutInflater inflater;

    /** Pages the comments of one photo into the list. */
    public PhotoCommentAdapter(Context context, String photoId) {
        super(context, RequestType.PHOTO_COMMENT, photoId);
        // Refers to the same list object that the base class exposes as items at this point, so
        // reads here see whatever the base class has put in it.
        comments = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Class<NewCommentListByUid> getModelClass() {
        return NewCommentListByUid.class;
    }

    @Override
    public final Object getItem(int index) {
        return this.comments.get(index);
    }

    @Override
    public final int getCount() {
        // Null-safe, so a missing list counts as zero rows.
        return this.comments != null ? this.comments.size() : 0;
    }

    @Override
    public final long getItemId(int index) {
        // The index doubles as the id, so ids follow the position rather than the comment.
        return (long) index;
    }

    @Override
    public final void onClick(View view) {
    }

    @Override
    public final View getItemView(int pos, View rowView, ViewGroup parent) {
        PhotoCommentAdapter$CommentItemHolder viewHolder;
        Comment comment = this.comments.get(pos);
        // Reuses a recycled row only when its tag is this holder type; otherwise a fresh row is
        // inflated and tagged.
        if (rowView == null || !(rowView.getTag() instanceof PhotoCommentAdapter$CommentItemHolder)) {
            rowView = this.inflater.inflate(R.layout.item_new_photocomment, parent, false);
            viewHolder = new PhotoCommentAdapter$CommentItemHolder(rowView);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (PhotoCommentAdapter$CommentItemHolder) rowView.getTag();
        }
        ImageLoader.loadUrlWithPlaceholder(comment.getSenderImgSrc(), viewHolder.mAvatarIV, "", ImageLoader.circleTransform);
        viewHolder.mAvatarIV.bind(comment.getSenderUsername(), comment.getSenderName());
        viewHolder.mUsernameTV.bind(comment.getSenderUsername(), comment.getSenderName());
        viewHolder.mCommentTV.setText(Html.fromHtml(comment.getCommentBody()));
        viewHolder.mCommentTV.setMovementMethod(LinkMovementMethod.getInstance());
        viewHolder.mTimeTV.setText(comment.getRelativeTime(viewHolder.mTimeTV.getResources()));
        // Remove wins when the comment carries a delete link, or when its sender matches the
        // current user ignoring case, e.g. "Mia" and "mia".
        if (comment.getCommentdelLink() != null || User.getCurrentUser().getUserName().equalsIgnoreCase(comment.getSenderUsername())) {
            viewHolder.mRemoveBtn.setVisibility(View.VISIBLE);
            viewHolder.mReplyBtn.setVisibility(View.GONE);
            viewHolder.mRemoveBtn.setOnClickListener(this);
        } else {
            viewHolder.mRemoveBtn.setVisibility(View.GONE);
            viewHolder.mReplyBtn.setVisibility(View.VISIBLE);
            viewHolder.mReplyBtn.setOnClickListener(this);
        }
        return rowView;
    }

    @Override
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
