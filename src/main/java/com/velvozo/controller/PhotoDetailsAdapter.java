/*
 * Feeds a RecyclerView for one photo's detail screen. Position 0 is the header view handed in by
 * the caller, position 1 is the photo's own row, and every later position is a comment from the
 * paged items list, so the comment index is always the position minus 2. onCreateViewHolder
 * attaches this adapter as click listener once per new photo or comment holder. onBindViewHolder
 * fills the rows and tags each clickable view with its holder, which onClick reads back to find
 * the position. onPhotoUpdated merges fresh data into the stored Photo, then either restarts
 * comment paging or rebinds the photo row.
 */
package com.velvozo.controller;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.a.ae;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvozo.R;
import com.velvozo.app.LikersListActivity;
import com.velvozo.app.NewProfileActivity;
import com.velvozo.controller.callbacks.SyncCallbacks;
import com.velvozo.model.Comment;
import com.velvozo.model.NewCommentListByUid;
import com.velvozo.model.Photo;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;
import com.velvozo.model.User;
import com.velvozo.util.ImageLoader;
import com.velvozo.util.ShareUtil;
import com.velvozo.widget.LikeImageButton;
import com.velvozo.widget.ObservableRecyclerView;
import com.velvozo.widget.menu.MenuPresenter;

public final class PhotoDetailsAdapter extends PagedListAdapter<Comment, NewCommentListByUid, RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Used by onClick to turn a clicked row view into a position, and by postLayout to queue
     * ScrollKicker.
     */
    final ObservableRecyclerView recyclerView;
    private final CommentActionListener listener;
    /**
     * The same instance for the adapter's life: onPhotoUpdated changes it in place, and the photo
     * row and its clicks read from it.
     */
    private final Photo photo;
    /**
     * Not inflated here; onCreateViewHolder wraps this one view for row 0.
     */
    private View headerView;

    public PhotoDetailsAdapter(ae activity, RequestType commentList, String photoId, SyncCallbacks syncCallbacks, View headerView, Photo photo, ObservableRecyclerView recyclerView, CommentActionListener listener) {
        super(activity, commentList, photoId, syncCallbacks);
        this.headerView = headerView;
        this.photo = photo;
        this.listener = listener;
        this.recyclerView = recyclerView;
    }

    public final void onPhotoUpdated(Photo updatedPhoto) {
        // Compared before updateSelf overwrites the count. For example, a stored count of 3 and an
        // updated count of 4 triggers a reload, while 3 and 3 only rebinds row 1.
        boolean newComment = updatedPhoto.getComment_cnt() != this.photo.getComment_cnt();
        this.photo.updateSelf(updatedPhoto);
        if (newComment) { // comment count changed, reload all comments
            // Drops the loaded comments and rebuilds nextPageUrl from only the request type and
            // parameter before loadPage runs.
            this.items.clear();
            this.a.b();
            this.nextPageUrl = RequestURI.get(this.requestType, this.requestParam);
            loadPage();
        } else { // same comment count, only refresh the photo row
            notifyItemChanged(1);
        }
    }

    @Override
    public final void cancelRequests() {
        super.cancelRequests();
    }

    @Override
    public final int getItemCount() {
        // One header row plus one photo row sit on top of the comments, so an empty comment list
        // still yields 2 rows.
        return this.items.size() + 1 + 1;
    }

    public final void postLayout() {
        this.recyclerView.post(new ScrollKicker(this));
    }

    @Override
    public final int getItemViewType(int position) {
        // Position 0 maps to type 0 (header), position 1 to type 1 (photo), and any other position
        // to type 2. onCreateViewHolder treats every type other than 0 and 1 as a comment row.
        if (position == 0) {
            return 0;
        } else if (position != 1) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public final Class getModelClass() {
        return NewCommentListByUid.class;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 0) {
            // The supplied headerView is wrapped as it is; nothing is inflated for type 0.
            return new BasicViewHolder(this.headerView);
        }
        if (viewType == 1) {
            // Listeners are attached here once per new holder; binding only refreshes the tags
            // that onClick reads.
            View view = this.inflater.inflate(R.layout.new_item_photo_detail_layout, parent, false);
            viewHolder = new PhotoDetailsAdapter$PhotoDetailViewHolder(view);
            ((PhotoDetailsAdapter$PhotoDetailViewHolder) viewHolder).mLikeBtn.setOnClickListener(this);
            ((PhotoDetailsAdapter$PhotoDetailViewHolder) viewHolder).mShareIB.setOnClickListener(this);
            ((PhotoDetailsAdapter$PhotoDetailViewHolder) viewHolder).mDownloadIB.setOnClickListener(this);
            ((PhotoDetailsAdapter$PhotoDetailViewHolder) viewHolder).mLikeCountTV.setOnClickListener(this);
            ((PhotoDetailsAdapter$PhotoDetailViewHolder) viewHolder).mMoreBtn.setOnClickListener(this);
            ((PhotoDetailsAdapter$PhotoDetailViewHolder) viewHolder).mUserInfoContainer.setOnClickListener(this);
        } else {
            View view = this.inflater.inflate(R.layout.item_new_photocomment, parent, false);
            // Both buttons get the listener, and onBindViewHolder decides which one is visible.
            viewHolder = new PhotoDetailsAdapter$CommentViewHolder(view);
            ((PhotoDetailsAdapter$CommentViewHolder) viewHolder).mReplyBtn.setOnClickListener(this);
            ((PhotoDetailsAdapter$CommentViewHolder) viewHolder).mRemoveBtn.setOnClickListener(this);
        }
        return viewHolder;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) view.getTag();
        // A negative result skips the click entirely.
        int position = this.recyclerView.c(holder.itemView);
        if (position >= 0) {
            // For example, a click at position 5 refers to items index 3.
            int itemPosition = position - 2; // 2 offset for the two first rows header&photo
            switch (view.getId()) {
                case R.id.user_clickable:
                    // Opens the photo sender's profile, not a comment author's.
                    NewProfileActivity.startProfile(activity, this.photo.getSenderUsername(), this.photo.getSenderName());
                    return;
                case R.id.remove:
                    if (this.listener != null) {
                        // Both the adapter position and the items index are handed over.
                        this.listener.onRemoveCommentClicked(getComment(itemPosition), position, itemPosition);
                    }
                    return;
                case R.id.reply:
                    if (this.listener != null) {
                        this.listener.onReplyClicked(getComment(itemPosition).getSenderUsername());
                    }
                    return;
                case R.id.likers:
                    LikersListActivity.start(this.activity, this.photo.getUid());
                    RequestURI.get(RequestType.PHOTO_LIKE_LIST, this.photo.getUid());
                    return;
                case R.id.share:
                    // The share text is the photo title, a CRLF line break and a link ending in
                    // the photo uid; the title is also passed as the third argument.
                    ShareUtil.share(activity, this.photo.getTitle() + "\r\n http://photoshare.example/p/" + this.photo.getUid(), this.photo.getTitle());
                    return;
                case R.id.download:
                    if (this.listener != null) {
                        this.listener.onDownloadClicked(this.photo.getImgSrcL());
                        return;
                    }
                    return;
                // The cast holds because btnLike is bound as a LikeImageButton, and the toggle
                // acts on the stored photo.
                case R.id.btnLike:
                    ((LikeImageButton) view).likeController.toggleLike(this.photo);
                    return;
                case R.id.btnMore:
                    // The menu is anchored at the clicked button; share, save to gallery and
                    // delete are always hidden.
                    MenuPresenter menu = MenuPresenter.create(this.activity, view);
                    menu.inflate(R.menu.photo_list);
                    menu.getMenu().findItem(R.id.action_share_photo).setVisible(false);
                    // Report is hidden when the sender equals the current user. TextUtils.equals
                    // is case-sensitive and null-safe, unlike the ignore-case check that shows the
                    // comment remove button.
                    menu.getMenu().findItem(R.id.action_report_image).setVisible(!TextUtils.equals(photo.getSenderUsername(), User.getCurrentUser().getUserName()));
                    menu.getMenu().findItem(R.id.action_save_to_gallery).setVisible(false);
                    menu.getMenu().findItem(R.id.action_delete).setVisible(false);
                    // Changing the album cover is offered only when the photo carries a photocover
                    // link.
                    menu.getMenu().findItem(R.id.action_change_album_cover).setVisible(photo.getPhotocoverLink() != null);
                    // The listener receives the adapter position and the photo it acts on.
                    menu.setOnItemSelectedListener(new PhotoMenuListener(this, position, photo));
                    menu.show();
                    return;
                default:
                    return;
            }
        }
    }

    private Comment getComment(int pos) {
        // Expects an items index, that is, the adapter position minus 2.
        return this.items.get(pos);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Chooses by holder class, so the header's BasicViewHolder falls through with nothing
        // bound.
        if (holder instanceof PhotoDetailsAdapter$CommentViewHolder) {
            PhotoDetailsAdapter$CommentViewHolder commentHolder = (PhotoDetailsAdapter$CommentViewHolder) holder;
            Comment comment = getComment(position - 2);
            ImageLoader.loadUrlWithPlaceholder(comment.getSenderImgSrc(), commentHolder.mAvatarIV, "", ImageLoader.circleTransform);
            commentHolder.mAvatarIV.bind(comment.getSenderUsername(), comment.getSenderName());
            commentHolder.mUsernameTV.bind(comment.getSenderUsername(), comment.getSenderName());
            commentHolder.mCommentTV.setText(Html.fromHtml(comment.getCommentBody()));
            commentHolder.mCommentTV.setMovementMethod(LinkMovementMethod.getInstance());
            commentHolder.mTimeTV.setText(comment.getRelativeTime(commentHolder.mTimeTV.getResources()));
            // Remove shows when the comment has a delete link or when the current user sent it
            // (compared ignoring case); reply shows otherwise. Only the visible button is tagged
            // with the holder, which onClick needs to locate the row.
            if (comment.getCommentdelLink() != null || User.getCurrentUser().getUserName().equalsIgnoreCase(comment.getSenderUsername())) {
                commentHolder.mRemoveBtn.setVisibility(View.VISIBLE);
                commentHolder.mReplyBtn.setVisibility(View.GONE);
                commentHolder.mRemoveBtn.setTag(commentHolder);
            } else {
                commentHolder.mRemoveBtn.setVisibility(View.GONE);
                commentHolder.mReplyBtn.setVisibility(View.VISIBLE);
                commentHolder.mReplyBtn.setTag(commentHolder);
            }
        } else if (holder instanceof PhotoDetailsAdapter$PhotoDetailViewHolder) {
            PhotoDetailsAdapter$PhotoDetailViewHolder photoHolder = (PhotoDetailsAdapter$PhotoDetailViewHolder) holder;
            // Every clickable view in the photo row carries its holder, so onClick can look up the
            // position.
            photoHolder.mLikeCountTV.setTag(photoHolder);
            photoHolder.mLikeBtn.setTag(photoHolder);
            photoHolder.mShareIB.setTag(photoHolder);
            photoHolder.mDownloadIB.setTag(photoHolder);
            photoHolder.mMoreBtn.setTag(photoHolder);
            photoHolder.mUserInfoContainer.setTag(photoHolder);
            // isEmpty covers both null and "" titles, and either one hides the caption.
            if (!TextUtils.isEmpty(this.photo.getTitle())) {
                photoHolder.mDescTV.setVisibility(View.VISIBLE);
                photoHolder.mDescTV.setMovementMethod(LinkMovementMethod.getInstance());
                photoHolder.mDescTV.setText(Html.fromHtml(this.photo.getTitle()));
            } else {
                photoHolder.mDescTV.setVisibility(View.GONE);
            }
            // Falls back to empty text when no sender name is set.
            photoHolder.mSenderTV.setText(this.photo.getSenderName() != null ? this.photo.getSenderName() : "");
            // Html.fromHtml yields a Spanned, and string concatenation keeps only its text, so the
            // album line loses any markup styling but keeps the decoded entities.
            photoHolder.mRecordTimeTV.setText(this.photo.getRelativeTime(this.activity.getResources()) + " \n " + Html.fromHtml(this.activity.getString(R.string.in_album_, this.photo.getAlbum_title())));
            ImageLoader.loadUrlWithPlaceholder(this.photo.getSenderImgSrc(), photoHolder.mAvatarImageView, "", ImageLoader.circleTransform);
            if (this.photo.getLikeStatus()) {
                photoHolder.mLikeCountTV.setTextColor(Color.parseColor("#000000"));
                // The plural form is chosen by the total like count but formatted with that count
                // minus the current user. For example, 3 likes gives quantity 3 with the number 2.
                String likeCountString = photoHolder.mLikeCountTV.getContext().getResources().getQuantityString(R.plurals.like_count_including_me, this.photo.getLike_cnt(), this.photo.getLike_cnt() - 1);
                if (this.photo.getLike_cnt() > 1) {
                    Spannable likeText = new SpannableString(likeCountString + " " + photoHolder.mLikeCountTV.getContext().getResources().getString(R.string.like_count_including_me_token, this.photo.getLike_cnt() - 1));
                    // The colour span runs from the end of likeCountString to the end of the text,
                    // so it covers only the space and the appended token.
                    likeText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.activity, R.color.primaryColorDark)), likeCountString.length(), likeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    photoHolder.mLikeCountTV.setText(likeText, TextView.BufferType.SPANNABLE);
                } else {
                    // Reached when the current user has liked and like_cnt is 1 or less.
                    photoHolder.mLikeCountTV.setText(likeCountString);
                }
                photoHolder.mLikeCountTV.setVisibility(View.VISIBLE);
            } else if (this.photo.getLike_cnt() > 0) {
                // Not liked by the current user but liked by others: the text is coloured and
                // shows the full count, e.g. 4 likes formats as 4.
                photoHolder.mLikeCountTV.setTextColor(ContextCompat.getColor(this.activity, R.color.primaryColorDark));
                photoHolder.mLikeCountTV.setText(photoHolder.mLikeCountTV.getContext().getResources().getQuantityString(R.plurals.like_count, this.photo.getLike_cnt(), this.photo.getLike_cnt()));
                photoHolder.mLikeCountTV.setVisibility(View.VISIBLE);
            } else {
                // No likes at all hides the line.
                photoHolder.mLikeCountTV.setVisibility(View.GONE);
            }
            // Brings the like button in line with the photo's like status and pending flag.
            photoHolder.mLikeBtn.likeController.updateLikeState(0, this.photo.getLikeStatus(), this.photo.isPending);
            // The divider appears only while at least one comment is loaded, and it changes only
            // when this row is rebound.
            if (this.items.size() == 0) {
                photoHolder.mCommentsDivider.setVisibility(View.GONE);
            } else {
                photoHolder.mCommentsDivider.setVisibility(View.VISIBLE);
            }
        }
    }
}
