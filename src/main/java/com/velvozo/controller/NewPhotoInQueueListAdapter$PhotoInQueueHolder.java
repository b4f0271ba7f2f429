/*
 * Holds the views of one upload queue row, filled by ButterKnife from their ids. It also keeps a
 * default error text and the last status it displayed, which the adapter uses to decide when the
 * texts need resetting.
 */
package com.velvozo.controller;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvozo.R;

public class NewPhotoInQueueListAdapter$PhotoInQueueHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.item_photoqueue_status_tv)
    AppCompatTextView mStatusTV;
    @Bind(R.id.item_photoqueue_cancel_retry_btn)
    AppCompatButton mCancelRetryBtn;
    @Bind(R.id.item_photoqueue_progressview)
    ProgressBar mProgressBar;
    @Bind(R.id.item_photoqueue_thumb_iv)
    ImageView mThumbIV;

    /**
     * Shown for a failed upload when the cursor row has no error message of its own. It is read
     * once per holder from the row's context.
     */
    final String errorMessage;

    // last status shown by this holder
    int status;

    public NewPhotoInQueueListAdapter$PhotoInQueueHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        errorMessage = itemView.getContext().getString(R.string.uploading_error);
    }
}
