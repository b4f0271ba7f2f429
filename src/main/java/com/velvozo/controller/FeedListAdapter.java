/*
 * Shows a paged list of feed photos, each with sender, time, like and comment counts, caption,
 * scaled photo, rotating recent comments and a user-type badge. onCreateViewHolder makes this
 * adapter the single click listener and attaches gesture and touch listeners to the photo.
 * onBindViewHolder fills the holder and tags each clickable view with it, which onClick reads to
 * find the photo. Registered on the bus when attached and unregistered in cancelRequests, the
 * adapter replaces updated photos in place and reloads on forced updates for its request type. A
 * per-holder AnimatorSet map stops the like animation from overlapping on one item.
 */
package com.velvozo.controller;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.velvozo.R;
import com.velvozo.app.NewProfileActivity;
import com.velvozo.app.PhotoDetailsActivity;
import com.velvozo.controller.callbacks.SyncCallbacks;
import com.velvozo.model.Comment;
import com.velvozo.model.NewPhotoListByUser;
import com.velvozo.model.Photo;
import com.velvozo.model.Profile;
import com.velvozo.model.RequestType;
import com.velvozo.model.UpdateFeedData;
import com.velvozo.util.BusProvider;
import com.velvozo.util.ImageLoader;
import com.velvozo.widget.NewLikeButton;
import com.velvozo.widget.menu.MenuPresenter;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Adapter that displays feed photos.
 */
public final class FeedListAdapter extends PagedListAdapter<Photo, NewPhotoListByUser, RecyclerView.ViewHolder> implements
        View.OnClickListener {

    /**
     * Shared by every adapter and every like animation: decelerate for the growth and fade,
     * accelerate for the icon shrink.
     */
    private static final DecelerateInterpolator decelerateInterpolator =
            new DecelerateInterpolator();

    private static final AccelerateInterpolator accelerateInterpolator =
            new AccelerateInterpolator();

    final ImageSaveListener imageSaveListener;

    final RecyclerView recyclerView;

    final View rootView;

    /**
     * Holder which keeps animatorSets associated with their ViewHolders.
     */
    final Map<RecyclerView.ViewHolder, AnimatorSet> animatorSets =
            new HashMap<>();

    /**
     * Display width in pixels, read once at construction; every photo is scaled to this width.
     */
    private final int screenWidth;

    private final int screenHeight;

    /**
     * Cap on photo height at five eighths of the screen height, for example 0.625 * 1920 = 1200
     * px.
     */
    private final int maxImageHeight;

    /**
     * Forgets the finished like animation of the holder and hides its like views.
     */
    static void clearLikeAnimation(FeedListAdapter adapter,
                                   FeedListAdapter$PhotoViewHolder holder) {
        // Removing the entry lets animateLike start a new animation for this holder again.
        adapter.animatorSets.remove(holder);
        holder.vBgLike.setVisibility(View.GONE);
        holder.ivLike.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_feed, parent, false);
        final FeedListAdapter$PhotoViewHolder h = new
                FeedListAdapter$PhotoViewHolder(view);

        // These views all share this adapter as listener. onClick tells them apart by id and finds
        // the holder through the view tag set in onBindViewHolder.
        h.mMoreItemsBtn.setOnClickListener(this);
        h.mCommentBtn.setOnClickListener(this);
        h.mLikeBtn.setOnClickListener(this);
        h.mFeedUserContainer.setOnClickListener(this);
        h.mCommentFlipperStub.setOnClickListener(this);
        // The gesture listener receives this holder, so gestures on the photo are tied to this
        // item.
        GestureDetector gestureDetector =
                new GestureDetector(activity, new FeedGestureListener(this, h));

        h.mFeedImageView.setOnTouchListener(
                new FeedTouchListener(this, gestureDetector));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final FeedListAdapter$PhotoViewHolder h = (FeedListAdapter$PhotoViewHolder) holder;

        Photo photo = items.get(position);
        // Populate it.
        ImageLoader.loadUrlWithPlaceholder(
                photo.getSenderImgSrc(), h.mProfileIV,
                "feed_image_load_tag",
                ImageLoader.circleTransform);
        h.mUsernameTV.setText(photo.getSenderName());
        // Appending "" makes a String of whatever getRelativeTime returns before it is parsed as
        // HTML.
        h.mTimeTV.setText(
                Html.fromHtml(
                        photo.getRelativeTime(activity.getResources())
                                + ""));

        // The like button is given the count, the like status and whether the photo's like is
        // still pending.
        h.mLikeBtn.likeHelper.updateLikeState(
                photo.getLike_cnt(), photo.getLikeStatus(), photo.isPending);

        h.mCommentBtn.setText(photo.getCommnet_cnt() + "");

        // Only show caption if there is one.
        if (!TextUtils.isEmpty(photo.getTitle())) {
            h.mCaptionTv.setVisibility(View.VISIBLE);
            // LinkMovementMethod makes links in the HTML caption respond to taps.
            h.mCaptionTv.setMovementMethod(
                    LinkMovementMethod.getInstance());
            h.mCaptionTv.setText(
                    Html.fromHtml(photo.getTitle()));
        } else {
            h.mCaptionTv.setVisibility(View.GONE);
        }

        // The tags are reset on every bind because holders are recycled; onClick reads the holder
        // back from whichever view was tapped.
        h.mMoreItemsBtn.setTag(h);
        h.mCommentBtn.setTag(h);
        h.mLikeBtn.setTag(h);
        h.mFeedUserContainer.setTag(h);
        h.mCommentFlipperStub.setTag(h);

        // Scale image to screen width; a photo without a width shows square
        int imgHeight = photo.getWidth() == 0 ? screenWidth : screenWidth * photo.getHeight() / photo.getWidth();

        // The position as a string serves as both the shared element transition name and the image
        // view's tag.
        ViewCompat.setTransitionName(h.mFeedImageView, String.valueOf(position));
        h.mFeedImageView.setTag(String.valueOf(position));
        // Any load still running for a recycled view is cancelled first, so an older photo cannot
        // arrive in it after the new one.
        Picasso.with(h.itemView.getContext()).cancelRequest(
                h.mFeedImageView);
        // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha. The tag groups this load
        // with the avatar load above.
        Picasso.with(h.itemView.getContext())
                .load(photo.getImgSrcL())
                .config(Bitmap.Config.RGB_565)
                .tag("feed_image_load_tag")
                .into(h.mFeedImageView, null);
        // The scaled height keeps the photo's aspect ratio at full screen width. For example, an
        // 800x600 photo on a 1080 px wide screen gives 1080*600/800 = 810. It is then capped at
        // maxImageHeight, so a 2400 result on a 1920 px tall screen becomes 1200.
        h.mFeedImageView.setMaxHeight(
                (imgHeight > maxImageHeight) ? maxImageHeight : imgHeight);

        // Using the same capped value as the minimum reserves the row's height before the bitmap
        // arrives.
        h.mFeedImageView.setMinimumHeight(
                (imgHeight > maxImageHeight) ? maxImageHeight : imgHeight);
        // The holder's comments adapter is refilled from the photo's last comments; when there are
        // none, the whole carousel is hidden.
        if (photo.getLastComments() != null &&
                photo.getLastComments().size() > 0) {
            FeedListAdapter$CommentsAdapter adapter = (FeedListAdapter$CommentsAdapter) h
                    .commentFlipper.getAdapter();
            ArrayList<Comment> list = photo.getLastComments();
            // Clearing first keeps a previously bound photo's comments out of a recycled holder.
            adapter.comments.clear();
            if (list != null && list.size() > 0) {
                adapter.comments.addAll(list);
            }
            adapter.notifyDataSetChanged();
            h.mCommentFlipperStub.setVisibility(View.VISIBLE);

        } else {
            h.mCommentFlipperStub.setVisibility(View.GONE);
        }

        // Approved and official users get their own badge icon. Any other type hides the badge,
        // which also removes a badge left behind in a recycled holder.
        if (photo.getUserType() == Profile.APPROVED) {
            h.ivUserType.setImageResource(R.drawable.ic_approved);
            h.ivUserType.setVisibility(View.VISIBLE);
        } else if (photo.getUserType() ==
                Profile.OFFICIAL) { //offical or default user, if default user then no need show he.
            h.ivUserType.setImageResource(R.drawable.ic_official);
            h.ivUserType.setVisibility(View.VISIBLE);
        } else {
            h.ivUserType.setVisibility(View.GONE);
        }
    }

    @Override
    public void addItem(Photo photo) {
        // Photos with a null or empty uid are dropped without notice. Accepted ones are appended
        // and announced at the last index.
        if (photo.getUid() != null &&
                !TextUtils.isEmpty(photo.getUid())) {
            items.add(photo);
            notifyItemInserted(items.size() - 1);
        }
    }

    public FeedListAdapter(android.support.v7.a.ae activity,
                           RequestType requestType,
                           String requestParams,
                           SyncCallbacks callback,
                           ImageSaveListener imageSaveListener,
                           View rootView,
                           RecyclerView recyclerView) {
        super(activity, requestType, requestParams,
                callback);
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        screenHeight =
                activity.getResources().getDisplayMetrics().heightPixels;
        maxImageHeight = (int) (screenHeight *
                0.625f);
        this.imageSaveListener = imageSaveListener;
    }

    @Override
    public void cancelRequests() {
        // Stops photo updates and forced reloads from reaching this adapter; it pairs with the
        // registration in onAttachedToRecyclerView.
        BusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void onPhotoUpdate(Photo photo) {

        // indexOf uses Photo.equals to find the stored copy of the updated photo. Updates for
        // photos not in this feed are ignored.
        int indexOf = items.indexOf(photo);

        if (indexOf >= 0) {
            items.set(indexOf, photo);
            notifyItemChanged(indexOf);
        }
    }

    @Subscribe
    public void onUpdateFeedForced(UpdateFeedData data) {

        // Only forced updates aimed at this adapter's request type, compared by enum ordinal,
        // trigger a reload.
        if (data.reqType == requestType.ordinal()) {
            loadPage();
        }
    }

    @Override
    public void onAttachedToRecyclerView(androidx.recyclerview.widget.RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        BusProvider.getBus().register(this);
    }

    @Override
    public Class getModelClass() {
        return NewPhotoListByUser.class;
    }

    @Override
    public void onClick(View v) {

        final FeedListAdapter$PhotoViewHolder h =
                (FeedListAdapter$PhotoViewHolder) v.getTag();
        // A negative position means the holder is no longer tied to an item, and the click is
        // ignored.
        int pos = h.getAdapterPosition();

        if (pos >= 0) {
            final Photo photo = getItems().get(pos);
            switch (v.getId()) {
                // Tapping the user area opens the sender's profile.
                case R.id.user_container:
                case R.id.feed_item_user_name:
                    NewProfileActivity.startProfile(activity,
                            photo.getSenderUsername(), photo.getSenderName());
                    break;

                case R.id.feed_view_flipper_stub:
                    // A tap on the carousel shows the next comment without waiting for the 5 s
                    // interval.
                    h.commentFlipper.showNext();
                    break;

                case R.id.feed_item_more:
                    final MenuPresenter menu =
                            MenuPresenter.create(activity, v);
                    menu.inflate(R.menu.photo_list);
                    // Delete and change-cover appear only when the photo carries the matching
                    // link; save to gallery appears only while external storage is mounted.
                    menu.getMenu()
                            .findItem(R.id.action_delete)
                            .setVisible(photo.getPhotodelLink() != null);
                    menu.getMenu()
                            .findItem(R.id.action_change_album_cover)
                            .setVisible(photo.getPhotocoverLink() != null);
                    menu.getMenu()
                            .findItem(R.id.action_save_to_gallery)
                            .setVisible(
                                    Environment.MEDIA_MOUNTED
                                            .equals(
                                                    Environment
                                                            .getExternalStorageState()));
                    // The listener receives this adapter, the holder and the photo looked up at
                    // click time.
                    menu.setOnItemSelectedListener(
                            new FeedMenuListener(this, h, photo));
                    menu.show();
                    break;
                case R.id.feed_item_comment:
                    openDetails(h);
                    break;
                case R.id.feed_item_like:
                    h.mLikeBtn.likeHelper.toggleLike(photo);

                    break;
            }
        }
    }

    public void openDetails(FeedListAdapter$PhotoViewHolder h) {

        // The value computed from the item view is the starting index passed to the details
        // screen, together with the full item list and the request type ordinal.
        int holderPosition = RecyclerView.d(h.itemView);

        PhotoDetailsActivity
                .startWithPhotoList(activity, items, holderPosition,
                        requestType.ordinal());
    }

    public void animateLike(final FeedListAdapter$PhotoViewHolder holder) {

        // The value computed from the item view is used to index items.
        int bindingAdapterPosition = recyclerView.c(holder.itemView);
        // Returns early while the photo's like is pending or while this holder already has an
        // animation in the map.
        if ((items.get(bindingAdapterPosition) != null &&
                items.get(bindingAdapterPosition).isPending) ||
                animatorSets.containsKey(holder)) {
            return;
        }

        // Both views start visible at 10% scale, so the first frame matches the animators'
        // starting values.
        holder.vBgLike.setVisibility(View.VISIBLE);
        holder.ivLike.setVisibility(View.VISIBLE);

        holder.vBgLike.setScaleY(0.1f);
        holder.vBgLike.setScaleX(0.1f);
        holder.vBgLike.setAlpha(1f);
        holder.ivLike.setScaleY(0.1f);
        holder.ivLike.setScaleX(0.1f);

        AnimatorSet animatorSet = new AnimatorSet();
        // The set is stored before it starts, so another call for this holder during the animation
        // returns early.
        animatorSets.put(holder, animatorSet);
        ObjectAnimator bgScaleYAnim =
                ObjectAnimator
                        .ofFloat(holder.vBgLike, "scaleY", 0.1f, 1f);
        bgScaleYAnim.setDuration(200);
        bgScaleYAnim.setInterpolator(decelerateInterpolator);
        ObjectAnimator bgScaleXAnim =
                ObjectAnimator
                        .ofFloat(holder.vBgLike, "scaleX", 0.1f, 1f);
        bgScaleXAnim.setDuration(200);
        bgScaleXAnim.setInterpolator(decelerateInterpolator);
        ObjectAnimator bgAlphaAnim =
                ObjectAnimator
                        .ofFloat(holder.vBgLike, "alpha", 1f, 0f);
        bgAlphaAnim.setDuration(200);
        // Timeline: the background grows over 0–200 ms and fades over 150–350 ms, while the icon
        // grows over 0–300 ms.
        bgAlphaAnim.setStartDelay(150);
        bgAlphaAnim.setInterpolator(decelerateInterpolator);
        ObjectAnimator imgScaleUpYAnim =
                ObjectAnimator
                        .ofFloat(holder.ivLike, "scaleY", 0.1f, 1f);
        imgScaleUpYAnim.setDuration(300);
        imgScaleUpYAnim.setInterpolator(decelerateInterpolator);
        ObjectAnimator imgScaleUpXAnim =
                ObjectAnimator
                        .ofFloat(holder.ivLike, "scaleX", 0.1f, 1f);
        imgScaleUpXAnim.setDuration(300);
        imgScaleUpXAnim.setInterpolator(decelerateInterpolator);
        ObjectAnimator imgScaleDownYAnim =
                ObjectAnimator
                        .ofFloat(holder.ivLike, "scaleY", 1f, 0f);
        imgScaleDownYAnim.setDuration(300);
        imgScaleDownYAnim.setInterpolator(accelerateInterpolator);
        ObjectAnimator imgScaleDownXAnim =
                ObjectAnimator
                        .ofFloat(holder.ivLike, "scaleX", 1f, 0f);
        imgScaleDownXAnim.setDuration(300);
        imgScaleDownXAnim.setInterpolator(accelerateInterpolator);

        animatorSet.playTogether(bgScaleYAnim, bgScaleXAnim, bgAlphaAnim,
                imgScaleUpYAnim, imgScaleUpXAnim);
        // The shrink starts only after the icon's Y growth ends at 300 ms, so the whole set runs
        // 600 ms.
        animatorSet.play(imgScaleDownYAnim).with(imgScaleDownXAnim)
                .after(imgScaleUpYAnim);

        // The listener receives this adapter and holder. Until the holder's map entry is removed,
        // as clearLikeAnimation does, no new like animation can start for it.
        animatorSet.addListener(new LikeAnimationListener(this, holder));
        animatorSet.start();
    }
}
