/*
 * Runs queued photo uploads as an Android service and reports their status. The static helpers
 * start it with no action, the cancel action or the progress action, and onStartCommand dispatches
 * on that action while tracking one UploadTask per photo-in-queue id in activeUploads.
 * processQueue starts the next photo UploadManager hands out or waits for the network, and
 * updateForeground keeps the service in the foreground while any upload is tracked. Status changes
 * are rebroadcast locally with the action com.velvozo.action.upload.progress, and a connectivity
 * receiver lives from onCreate to onDestroy.
 */
package com.velvozo.upload;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.velvozo.app.VelvozoApp;
import com.velvozo.cache.DeviceIdentifier;
import com.velvozo.model.PhotoInQueue;

import java.util.Collection;
import java.util.HashMap;

public class UploadService extends Service {

    final Context app = VelvozoApp.getInstance();

    private final IBinder binder = new UploadBinder(this);

    private BroadcastReceiver connectivityReceiver;

    boolean waitingForNetwork;

    private boolean foregroundStarted;

    /**
     * Set by any success and cleared once the queue drains, so one success notice covers a whole
     * batch.
     */
    private boolean uploadSucceeded;

    /**
     * Keyed by photo-in-queue id; an entry is removed when its task reports one of the statuses in
     * the switch below or is cancelled.
     */
    private final HashMap<Integer, UploadTask> activeUploads = new HashMap<Integer, UploadTask>();

    /**
     * The intent has no action, so onStartCommand just runs processQueue.
     */
    public static void startUploadService() {
        Intent uploadService = new Intent(VelvozoApp.getInstance(), UploadService.class);
        VelvozoApp.getInstance().startService(uploadService);
    }

    private void broadcastSuccess(int photoInQueueId) {
        uploadSucceeded = true;

        Intent progressIntent = new Intent("com.velvozo.action.upload.progress");
        progressIntent.putExtra("velvozo.intent.EXTRA_PHOTO_IN_QUEUE_ID", photoInQueueId);
        // For a tracked task the progress branch has already broadcast SUCCESS, so listeners
        // receive this status twice.
        progressIntent.putExtra("velvozo.intent.EXTRA_PROGRESS_STATUS", UploadStatus.SUCCESS.ordinal());

        android.support.v4.a.g.a(VelvozoApp.getInstance()).a(progressIntent);
    }

    private void broadcastProgress(int photoInQueueId, UploadStatus uploadStatus) {
        Intent progressIntent = new Intent("com.velvozo.action.upload.progress");
        progressIntent.putExtra("velvozo.intent.EXTRA_PHOTO_IN_QUEUE_ID", photoInQueueId);
        progressIntent.putExtra("velvozo.intent.EXTRA_PROGRESS_STATUS", uploadStatus.ordinal());
        android.support.v4.a.g.a(VelvozoApp.getInstance()).a(progressIntent);
    }

    public static void cancelUpload(PhotoInQueue photo) {
        Context context = VelvozoApp.getInstance();

        // Cancellation is sent to the service as an intent, so it is handled against activeUploads
        // inside onStartCommand.
        final Intent cancelIntent = new Intent(context, UploadService.class);
        cancelIntent.setAction("com.velvozo.action.upload.cancel");
        cancelIntent.putExtra("velvozo.intent.EXTRA_PHOTO_IN_QUEUE_ID", photo.getId());

        context.startService(cancelIntent);
    }

    public static void sendProgress(PhotoInQueue photo, UploadStatus uploadStatus) {
        Context context = VelvozoApp.getInstance();

        final Intent progressIntent = new Intent(context, UploadService.class);
        progressIntent.setAction("com.velvozo.action.upload.progress");
        progressIntent.putExtra("velvozo.intent.EXTRA_PROGRESS_STATUS", uploadStatus.ordinal());
        progressIntent.putExtra("velvozo.intent.EXTRA_PHOTO_IN_QUEUE_ID", photo.getId());

        context.startService(progressIntent);
    }

    private void updateForeground() {
        final Collection<UploadTask> values = activeUploads.values();
        if (values.size() > 0) {
            // True only on the first call since the foreground was last stopped.
            boolean showImmediately = !foregroundStarted;
            final UploadNotifier notifier = UploadNotifier.getInstance();
            startForeground(89265,
                    notifier.createForegroundNotification(showImmediately));
            foregroundStarted = true;
        } else {
            // With no tracked uploads the notification is cleared and the service leaves the
            // foreground.
            UploadNotifier.getInstance().clearNotification();
            foregroundStarted = false;
            stopForeground(true);
        }
    }

    final void processQueue() {
        PhotoInQueue photo = UploadManager.getInstance().getNext();

        // A pending photo without network sets waitingForNetwork and shows the waiting notice;
        // uploads already running are not stopped.
        if ((photo != null) && !DeviceIdentifier.isNetworkAvailable(app)) {
            waitingForNetwork = true;

            stopForeground(true);
            UploadNotifier.showWaitingForNetwork();
        } else {
            waitingForNetwork = false;

            UploadNotifier.hideWaitingForNetwork();

            if (photo != null) {
                UploadTask upload = new UploadTask(photo);
                upload.start();
                activeUploads.put(photo.getId(), upload);
                updateForeground();
            } else if (activeUploads.isEmpty()) {
                stopForeground(true);
                foregroundStarted = false;

                if (uploadSucceeded) {
                    UploadNotifier.getInstance().showSuccess();
                    uploadSucceeded = false;
                }
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // service.
        connectivityReceiver = new ConnectivityReceiver(this);

        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system restarts this sticky service, so the queue is
        // resumed.
        if (intent == null) {
            processQueue();
        } else {
            final String action = intent.getAction();
            if (action == null) {
                processQueue();
            } else if ("com.velvozo.action.upload".equals(action)) {
                PhotoInQueue photo = intent.getParcelableExtra("file");

                UploadTask existing = activeUploads.get(photo.getId());
                // A repeat request for a photo whose task is still running is ignored; otherwise
                // the photo is marked QUEUED and processQueue starts whatever UploadManager
                // returns next, not necessarily this photo.
                if (existing == null || !existing.isRunning()) {
                    UploadManager.getInstance().setStatus(photo.getId(), UploadStatus.QUEUED);
                    broadcastProgress(photo.getId(), UploadStatus.QUEUED);
                    processQueue();
                }
            } else if ("com.velvozo.action.upload.progress".equals(action)) {
                // The extra is an ordinal into UploadStatus.values(); when it is missing, ordinal
                // 0 is used, and a value outside the array throws.
                UploadStatus uploadStatus = UploadStatus.values()[intent.getIntExtra("velvozo.intent.EXTRA_PROGRESS_STATUS", 0)];
                int photoInQueueId = intent.getIntExtra("velvozo.intent.EXTRA_PHOTO_IN_QUEUE_ID", 0);

                broadcastProgress(photoInQueueId, uploadStatus);
                // The foreground notification is refreshed before the task is removed below, so it
                // still counts this task.
                updateForeground();

                UploadTask task = activeUploads.get(photoInQueueId);
                if (task != null) {
                    switch (uploadStatus) {
                        // SUCCESS has no break and falls through, so a success also removes the
                        // task and advances the queue; statuses not listed keep the task tracked.
                        case SUCCESS:
                            broadcastSuccess(photoInQueueId);
                        case QUEUED:
                        case CANCELLED:
                        case FAILED:
                        case FILE_NOT_FOUND:
                            activeUploads.remove(photoInQueueId);
                            processQueue();
                            break;
                    }

                    // The error notice comes after the queue advance and applies only to tracked
                    // tasks.
                    if ((uploadStatus == UploadStatus.FAILED) || (uploadStatus == UploadStatus.FILE_NOT_FOUND)) {
                        UploadNotifier.showErrorNotification();
                    }
                }
            } else if ("com.velvozo.action.upload.cancel".equals(action)) {
                int photoInQueueId = intent.getIntExtra("velvozo.intent.EXTRA_PHOTO_IN_QUEUE_ID", 0);

                UploadTask task = activeUploads.get(photoInQueueId);
                if (task != null) {
                    task.cancel();
                    activeUploads.remove(photoInQueueId);
                }

                // The status is set and broadcast even without a running task, so a queued photo
                // that never started is cancelled too. Only a cancelled running task advances the queue.
                UploadManager.getInstance().setStatus(photoInQueueId, UploadStatus.CANCELLED);
                broadcastProgress(photoInQueueId, UploadStatus.CANCELLED);
                if (task != null) {
                    processQueue();
                }
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed, delivering the
        // null intent handled at the top.
        return START_STICKY;
    }
}
