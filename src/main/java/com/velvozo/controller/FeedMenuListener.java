/*
 * Handles the overflow menu of one feed photo, bound to its adapter, row holder and photo. Report
 * and album cover each show a notice at once, then queue a TextRequest with their own listeners.
 * Delete only opens a confirmation dialog. Unknown item ids return false.
 */
package com.velvozo.controller;

import android.support.design.widget.Snackbar;
import android.view.MenuItem;

import com.afollestad.materialdialogs.m;
import com.velvozo.R;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.api.request.TextRequest;
import com.velvozo.model.Photo;
import com.velvozo.model.User;
import com.velvozo.util.ShareUtil;
import com.velvozo.widget.menu.MenuItemSelectListener;

final class FeedMenuListener implements MenuItemSelectListener {
    final FeedListAdapter adapter;
    final FeedListAdapter$PhotoViewHolder holder;
    final Photo photo;

    FeedMenuListener(FeedListAdapter adapter, FeedListAdapter$PhotoViewHolder holder, Photo photo) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.photo = photo;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item) {
        boolean result;

        result = true;
        switch (item.getItemId()) {
            case R.id.action_share_photo:
                // The share text is the title, a CRLF, and the public photo page link ending in
                // the photo's uid. The title is also passed to ShareUtil on its own.
                ShareUtil.share(adapter.activity,
                        photo.getTitle() + "\r\n http://photo-share.example/p/" + photo.getUid(), this
                                .photo.getTitle());
                break;
            case R.id.action_save_to_gallery:
                // Saving is handed to imageSaveListener with the large image source; no permission check
                // happens here.
                adapter.imageSaveListener.onSaveImage(photo.getImgSrcL());
                break;
            case R.id.action_report_image:
                // Guests get a login hint, and no request is sent.
                if (User.isGuest()) {
                    Snackbar.a(adapter.rootView, R.string
                            .guest_login_to_report_photo, Snackbar.LENGTH_LONG).a();
                } else {
                    // The success notice appears before the request is queued, not when the answer
                    // arrives.
                    Snackbar.a(adapter.rootView, R.string.report_sent_successfully, Snackbar
                            .LENGTH_SHORT).a();
                    TextRequest reportPhotoReq = new TextRequest(photo.getReportLink(), new FeedReportSuccessListener(this), new FeedReportErrorListener(this));
                    RequestManager.getInstance().addRequest(reportPhotoReq);
                }
                break;
            case R.id.action_change_album_cover:
                // The notice is shown first. FeedAlbumCoverSuccessListener later marks the
                // dashboard avatar invalidated if the activity is still alive.
                Snackbar.a(adapter.rootView, R.string
                        .set_as_album_cover_success, Snackbar.LENGTH_SHORT).a();
                TextRequest setAsAlbumCoverReq = new TextRequest(photo.getPhotocoverLink(), new FeedAlbumCoverSuccessListener(this), new FeedAlbumCoverErrorListener(this));
                RequestManager.getInstance().addRequest(setAsAlbumCoverReq);
                break;
            case R.id.action_delete:
                // Nothing is removed here; removal happens only if the dialog's
                // FeedDeleteDialogCallback runs.
                new m(adapter.activity)
                        .a(R.string.action_delete)
                        .b(R.string.delete_photo_msg)
                        .c(R.string.yes)
                        .d(R.string.cancel)
                        .a(new FeedDeleteDialogCallback(this)).h();
                break;
            default:
                // Any other item id is reported as not handled.
                result = false;
                break;
        }
        return result;
    }
}
