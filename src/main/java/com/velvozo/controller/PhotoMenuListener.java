/*
 * Handles the overflow menu of a photo on the details screen, bound to its adapter, pager position
 * and photo. Share, report, album cover and delete follow the feed menu, with notices anchored on
 * the activity's content view. Saving checks the storage write permission itself before starting
 * DownloadImageService. Delete is only confirmed here; DeletePhotoDialogCallback later removes the
 * photo at the stored position.
 */
package com.velvozo.controller;

import android.Manifest;
import android.support.design.widget.Snackbar;
import android.support.v4.app.a_2;
import android.view.MenuItem;

import com.afollestad.materialdialogs.m;
import com.velvozo.R;
import com.velvozo.app.PhotoDetailsActivity;
import com.velvozo.app.StoragePermissionDialogCallback;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.api.request.TextRequest;
import com.velvozo.model.Photo;
import com.velvozo.model.User;
import com.velvozo.services.DownloadImageService;
import com.velvozo.util.ShareUtil;
import com.velvozo.util.UiUtils;
import com.velvozo.widget.menu.MenuItemSelectListener;

final class PhotoMenuListener implements MenuItemSelectListener {
    final PhotoDetailsAdapter adapter;
    /**
     * Index into PhotoDetailsActivity.photos, read by DeletePhotoDialogCallback when a delete is
     * confirmed.
     */
    final int position;
    final Photo photo;

    PhotoMenuListener(PhotoDetailsAdapter adapter, int position, Photo photo) {
        super();
        this.adapter = adapter;
        this.position = position;
        this.photo = photo;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item) {
        boolean result;

        result = true;
        switch (item.getItemId()) {
            case R.id.action_share_photo:
                // The share text is the title, a CRLF, and the public photo page link ending in
                // the photo's uid.
                ShareUtil.share(adapter.activity,
                        photo.getTitle() + "\r\n http://photo-share.example/p/" + photo.getUid(), this
                                .photo.getTitle());
                break;
            case R.id.action_save_to_gallery:
                String url;

                PhotoDetailsActivity activity;

                // The cast requires the adapter's activity to be a PhotoDetailsActivity.
                activity = (PhotoDetailsActivity) adapter.activity;
                url = photo.getImgSrcL();
                // With the permission granted, the large image download starts at once.
                if (UiUtils.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    DownloadImageService.startDownload(activity, url);
                } else {
                    // While the permission is missing, the URL is kept on the activity.
                    activity.pendingDownloadUrl = url;
                    // Depending on a_2.a, it either shows an error dialog handled by
                    // StoragePermissionDialogCallback or calls a_2.a with the permission array.
                    if (!a_2.a(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        new m(activity).a(R.string.Error)
                                .b(R.string.write_external_storage_not_granted)
                                .c(R.string.ok)
                                .a(new StoragePermissionDialogCallback(activity)).h();
                    } else {
                        a_2.a(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                }
                break;
            case R.id.action_report_image:
                // Guests get a login hint, and no request is sent.
                if (User.isGuest()) {
                    Snackbar.a(adapter.activity.findViewById(android.R.id.content), R.string
                            .guest_login_to_report_photo, Snackbar.LENGTH_LONG).a();
                } else {
                    // The notice is shown before the request is queued. ReportSuccessListener and
                    // ReportErrorListener take no action on the answer.
                    Snackbar.a(adapter.activity.findViewById(android.R.id.content), R.string
                            .report_sent_successfully, Snackbar.LENGTH_SHORT).a();
                    TextRequest reportPhotoReq = new TextRequest(photo.getReportLink(), new ReportSuccessListener(this), new ReportErrorListener(this));
                    RequestManager.getInstance().addRequest(reportPhotoReq);
                }
                break;
            case R.id.action_change_album_cover:
                // AlbumCoverSuccessListener later sets the avatar-invalidated preference if the
                // activity is still running.
                Snackbar.a(adapter.activity.findViewById(android.R.id.content), R.string
                        .set_as_album_cover_success, Snackbar.LENGTH_SHORT).a();
                TextRequest setAsAlbumCoverReq = new TextRequest(photo.getPhotocoverLink(), new AlbumCoverSuccessListener(this), new AlbumCoverErrorListener(this));
                RequestManager.getInstance().addRequest(setAsAlbumCoverReq);
                break;
            case R.id.action_delete:
                // Nothing is removed here; removal happens only if the dialog's
                // DeletePhotoDialogCallback runs.
                new m(adapter.activity)
                        .a(R.string.action_delete)
                        .b(R.string.delete_photo_msg)
                        .c(R.string.yes)
                        .d(R.string.cancel)
                        .a(new DeletePhotoDialogCallback(this)).h();
                break;
            default:
                // Any other item id is reported as not handled.
                result = false;
                break;
        }
        return result;
    }
}
