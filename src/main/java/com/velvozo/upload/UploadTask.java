/*
 * start marks the row in progress, observes the queue URI and hands the id to FilePhotoUploader.
 * Each change notice then reads the row again. Once its status leaves queued and in progress, the
 * task stops observing and passes the status to UploadService.sendProgress. cancel stops observing
 * without reporting and gives the bus a CancelUpload for the id.
 */
package com.velvozo.upload;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

import com.velvozo.app.VelvozoApp;
import com.velvozo.db.upload_queue.UploadQueueContract;
import com.velvozo.model.CancelUpload;
import com.velvozo.model.PhotoInQueue;
import com.velvozo.util.BusProvider;

/**
 * One queued photo's upload for UploadService. FilePhotoUploader does the upload; this task
 * watches the photo's queue row and reports its end to the service.
 */
final class UploadTask extends ContentObserver {

    final PhotoInQueue photo;
    private boolean running;

    UploadTask(PhotoInQueue photo) {
        // The main-looper handler makes onChange, and the provider read inside it, run on the main
        // thread.
        super(new Handler(Looper.getMainLooper()));
        this.photo = photo;
    }

    void start() {
        running = true;
        UploadManager.getInstance().setStatus(photo.getId(), UploadStatus.IN_PROGRESS);
        // true also watches child URIs, so a change to any queue row wakes this task, not only a
        // change to its own row.
        VelvozoApp.getInstance().getContentResolver().registerContentObserver(UploadQueueContract.CONTENT_URI, true, this);
        FilePhotoUploader.enqueue(VelvozoApp.getInstance(), String.valueOf(photo.getId()));
    }

    boolean isRunning() {
        return running;
    }

    void cancel() {
        stop();
        BusProvider.getBus().c(new CancelUpload(String.valueOf(photo.getId())));
    }

    private void stop() {
        running = false;
        VelvozoApp.getInstance().getContentResolver().unregisterContentObserver(this);
    }

    /**
     * A row gone from the queue counts as cancelled; queued and uploading rows are still running.
     */
    @Override
    public void onChange(boolean selfChange) {
        // Guards against change notices that arrive after stop.
        if (!running) return;
        PhotoInQueue row = UploadQueueHelper.getQueueItem(VelvozoApp.getInstance(), String.valueOf(photo.getId()));
        // The stored int indexes values() directly, so 2 gives SUCCESS and a number outside 0 to 5
        // throws.
        UploadStatus status = row == null ? UploadStatus.CANCELLED : UploadStatus.values()[row.getStatus()];
        // FAILED, SUCCESS, FILE_NOT_FOUND and CANCELLED all end the task and are reported in the
        // same way.
        if (status != UploadStatus.QUEUED && status != UploadStatus.IN_PROGRESS) {
            stop();
            UploadService.sendProgress(photo, status);
        }
    }
}
