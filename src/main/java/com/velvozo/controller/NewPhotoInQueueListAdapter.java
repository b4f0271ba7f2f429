/*
 * Shows the photo upload queue from a cursor: each row gets a thumbnail of the local file, a
 * status line, a progress bar and a cancel/retry button. bindViewHolder reads the photo, status,
 * _id and error columns. The public progressMap, keyed by row _id, supplies a percentage for
 * uploads in progress. The holder remembers the status it last showed, so repeated binds during an
 * upload change only the progress bar. Button clicks go straight to the ItemClickCallback, which
 * can find the holder through the button's tag.
 */
package com.velvozo.controller;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.velvozo.R;
import com.velvozo.model.PhotoInQueue;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class NewPhotoInQueueListAdapter extends CursorRecyclerAdapter implements View.OnClickListener {
    final ItemClickCallback listener;
    /**
     * Public so that code outside the adapter can post progress. An id with no entry has no known
     * progress and gets a spinning bar. Values are read against a maximum of 100, so an entry of
     * 40 fills the bar to 40%.
     */
    public final Map<Integer, Integer> progressMap = new HashMap<Integer, Integer>();

    public NewPhotoInQueueListAdapter(Context context, ItemClickCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.new_item_photo_in_queue, parent, false);
        NewPhotoInQueueListAdapter$PhotoInQueueHolder vh = new NewPhotoInQueueListAdapter$PhotoInQueueHolder(v);

        // Only the button gets a listener; a tap elsewhere on the row does nothing here.
        vh.mCancelRetryBtn.setOnClickListener(this);

        return vh;
    }

    @Override
    public void bindViewHolder(android.support.v7.widget.et holder, Cursor cursor) {
        NewPhotoInQueueListAdapter$PhotoInQueueHolder phoneQueueHolder = (NewPhotoInQueueListAdapter$PhotoInQueueHolder) holder;
        String photoPath = cursor.getString(cursor.getColumnIndex("photo"));
        // RGB_565 decodes at two bytes per pixel instead of four, and fit() sizes the decode to
        // the view, which keeps thumbnail memory small.
        RequestCreator request = Picasso.with(phoneQueueHolder.mThumbIV.getContext())
                .load(new File(photoPath))
                .config(Bitmap.Config.RGB_565)
                .noPlaceholder();
        request.fit();
        // A missing or unreadable file shows sad_cloud in place of the thumbnail.
        request.centerCrop()
                .error(R.drawable.sad_cloud)
                .into(phoneQueueHolder.mThumbIV, null);

        int status = cursor.getInt(cursor.getColumnIndex("status"));
        int id = cursor.getInt(cursor.getColumnIndex("_id"));
        // status 4: the photo is being uploaded
        if (status == PhotoInQueue.IN_PROGRESS && progressMap.containsKey(id)) {
            // For example, with id 7 mapped to 40 the bar shows 40 of 100. An upload whose id has
            // no entry yet takes the branch below and spins.
            phoneQueueHolder.mProgressBar.setIndeterminate(false);
            phoneQueueHolder.mProgressBar.setMax(100);
            phoneQueueHolder.mProgressBar.setProgress(progressMap.get(id));
        } else if (status == PhotoInQueue.IN_PROGRESS) {
            phoneQueueHolder.mProgressBar.setIndeterminate(true);
        }

        // The tag lets the click callback get from the clicked button back to this holder.
        phoneQueueHolder.mCancelRetryBtn.setTag(phoneQueueHolder);
        String errorMessage = cursor.getString(
                cursor.getColumnIndex("error"));

        // The texts are reset whenever the new status or the last shown one is not IN_PROGRESS.
        // Only a bind from IN_PROGRESS to IN_PROGRESS skips the switch, so progress-only rebinds
        // leave the status text as it is.
        if (status != PhotoInQueue.IN_PROGRESS
                || phoneQueueHolder.status != PhotoInQueue.IN_PROGRESS) {
            phoneQueueHolder.status = status;

            // A status with no case leaves the views unchanged, but the holder still records it.
            switch (status) {
                case PhotoInQueue.QUEUED: // waiting in the queue
                    phoneQueueHolder.mStatusTV.setText(R.string.uploading_in_queue);
                    phoneQueueHolder.mProgressBar.setIndeterminate(true);
                    phoneQueueHolder.mProgressBar.setVisibility(View.VISIBLE);
                    phoneQueueHolder.mCancelRetryBtn.setText(R.string.cancel);

                    break;
                case PhotoInQueue.SUCCESS: // uploaded
                    phoneQueueHolder.mStatusTV.setText(R.string.uploading_success);
                    phoneQueueHolder.mProgressBar.setVisibility(View.GONE);
                    phoneQueueHolder.mCancelRetryBtn.setText(R.string.informal_ok);
                    break;
                case PhotoInQueue.FAILED: // upload failed, can be retried
                    // TextUtils.isEmpty treats both null and "" as empty, so either one falls back
                    // to the holder's default text.
                    phoneQueueHolder.mStatusTV.setText(TextUtils.isEmpty(errorMessage)
                            ? phoneQueueHolder.errorMessage : errorMessage);
                    phoneQueueHolder.mProgressBar.setVisibility(View.GONE);
                    phoneQueueHolder.mCancelRetryBtn.setText(R.string.upload_retry);

                    break;
                case PhotoInQueue.FILE_NOT_FOUND: // file not found
                    phoneQueueHolder.mStatusTV.setText(R.string.uploading_file_not_found);
                    phoneQueueHolder.mProgressBar.setVisibility(View.GONE);
                    phoneQueueHolder.mCancelRetryBtn.setText(R.string.informal_ok);

                    break;
                case PhotoInQueue.CANCELLED: // canceled by the user
                    phoneQueueHolder.mStatusTV.setText(R.string.uploading_canceled);
                    phoneQueueHolder.mProgressBar.setVisibility(View.GONE);
                    phoneQueueHolder.mCancelRetryBtn.setText(R.string.informal_ok);

                    break;
                case PhotoInQueue.IN_PROGRESS: // uploading
                    phoneQueueHolder.mStatusTV.setText(R.string.uploading_photo);
                    // Same rule as the branch above: a known percentage gives a determinate bar.
                    phoneQueueHolder.mProgressBar.setIndeterminate(!progressMap.containsKey(id));
                    phoneQueueHolder.mProgressBar.setVisibility(View.VISIBLE);
                    phoneQueueHolder.mCancelRetryBtn.setText(R.string.uploading_photo);

                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every click is passed to the callback unchanged; the clicked view is the button, and its
        // tag is the holder.
        listener.onViewClick(v);
    }
}
