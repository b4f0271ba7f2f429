/*
 * Runs queued photo uploads as a started foreground service. startIfPending and enqueue start it,
 * and onStartCommand posts code 2 (next pending row) or 3 (one row by id) to a worker-thread
 * handler. handleMessage then loads the row from the upload-queue content provider and hands it to
 * uploadPhoto. uploadPhoto fetches an upload form, then posts a multipart request whose
 * PhotoUploadHandler callbacks set the row status and send codes 4 to 6 to mainHandler, which
 * posts bus events or shows error notices. A CPU wake lock, and a wifi lock when wifi is on, are
 * held from onCreate until onDestroy.
 */
package com.velvozo.upload;

import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.widget.Toast;

import com.android.volley.toolbox.RequestFuture;
import com.c.a.a.aa;
import com.c.a.a.f;
import com.c.a.a.t;
import com.e.a.l;
import com.velvozo.R;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.api.request.JsonObjectRequest;
import com.velvozo.db.upload_queue.UploadQueueContract;
import com.velvozo.model.CancelUpload;
import com.velvozo.model.Photo;
import com.velvozo.model.PhotoInQueue;
import com.velvozo.model.PhotoUploadFailed;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;
import com.velvozo.model.UploadFinished;
import com.velvozo.model.UploadProgress;
import com.velvozo.util.BusProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Both handlers use this one callback, so the message code alone decides the work: the service
 * posts 2 and 3 to workerHandler and 4 to 6 to mainHandler.
 */
public class FilePhotoUploader extends Service implements Handler.Callback {

    /**
     * Int extra holding a queue row id; when it is present, onStartCommand uploads that row
     * instead of the next pending one.
     */
    public static final String EXTRA_PROCESS_ITEM = "extra_process_item";

    /**
     * Runs on workerThread so queries and the blocking form request stay off the main thread;
     * PhotoUploadHandler also checks it for waiting uploads before stopping the service.
     */
    Handler workerHandler;
    /**
     * Built in onCreate, which a service runs on the main thread, so bus posts and Toasts from
     * codes 4 to 6 happen there.
     */
    Handler mainHandler;

    private com.c.a.a.a_2 httpClient;
    private HandlerThread workerThread;

    private UploadQueueHelper queueHelper;

    private PowerManager.WakeLock cpuWakeLock = null;
    private WifiManager.WifiLock wifiLock = null;

    /**
     * Returning null means the service can only be started, never bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public boolean handleMessage(Message msg) {
        new StringBuilder().append("handleMessage() called with: ").append("msg = [").append(msg).append("]");
        switch (msg.what) {
            case 2: { // upload the next pending photo
                PhotoInQueue next = null;
                // Only status 0 (pending) rows match, and the first row returned is taken; with no
                // match next stays null and uploadPhoto returns at once.
                Cursor cursor = getContentResolver().query(UploadQueueContract.CONTENT_URI, null, "status = ?", new String[]{"0"}, null);
                if (cursor != null && cursor.moveToFirst()) {
                    next = new PhotoInQueue(cursor);
                    cursor.close();
                }
                uploadPhoto(next);
            }
            return true;
            case 3: { // upload one queued photo by its id
                // msg.obj is the boxed int id posted by onStartCommand; if that row has since been
                // deleted, getQueueItem yields null and nothing is uploaded.
                uploadPhoto(UploadQueueHelper.getQueueItem(FilePhotoUploader.this, String.valueOf((int) msg.obj)));
            }
            return true;
            case 4: { // upload finished
                // PhotoUploadHandler sends a parsed Photo, or a String[] of {uid, path} when the
                // photo JSON can't be parsed, so the array is passed as path then uid.
                if (msg.obj instanceof Photo) {
                    BusProvider.getBus().c(new UploadFinished((Photo) msg.obj));
                } else {
                    String[] obj = (String[]) msg.obj;
                    BusProvider.getBus().c(new UploadFinished(obj[1], obj[0]));
                }
            }
            return true;
            case 5: { // upload progress
                // arg1 is the queue row id, arg2 the percent sent.
                BusProvider.getBus().c(new UploadProgress(msg.arg1, msg.arg2));
            }
            return true;
            case 6: { // upload failed
                UploadNotifier.getInstance().showErrorNotification();
                Toast.makeText(FilePhotoUploader.this, ((PhotoUploadFailed) msg.obj).msg, Toast.LENGTH_LONG).show();
            }
            return true;
        }
        // Any other code returns false so the Handler falls back to its own handleMessage.
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registered on the bus here and unregistered in onDestroy.
        BusProvider.getBus().a(FilePhotoUploader.this);

        // The thread must be started before getLooper, which returns null for a thread that isn't
        // running.
        workerThread = new HandlerThread("BackgroundFile.Uploader");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper(), this);
        mainHandler = new Handler(this);

        httpClient = new aa();
        httpClient.a();
        final com.c.a.a.a_2 httpClient = this.httpClient;

        httpClient.a();
        final int timeout = 15000;
        // timeout in milliseconds, also applied to the client's connection params
        httpClient.c = timeout;
        a.a.a.a.l.c_2.a(httpClient.b.c(), httpClient.c);

        queueHelper = UploadQueueHelper.getInstance();

        // The lock is reference counted, so each acquire needs its own release; onDestroy releases
        // once for this one acquire.
        if (cpuWakeLock == null) {
            cpuWakeLock = ((PowerManager) (getSystemService(Context.POWER_SERVICE))).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "CPU_LOCK");
            cpuWakeLock.setReferenceCounted(true);
        }
        cpuWakeLock.acquire();
        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        // The wifi lock is made only if wifi is on when the service is created; otherwise wifiLock
        // stays null and no wifi lock is acquired.
        if (wifiLock == null && wifiManager != null && wifiManager.isWifiEnabled()) {
            wifiLock = wifiManager.createWifiLock("WIFI_LOCK");
            wifiLock.setReferenceCounted(true);
        }
        if (wifiLock != null)
            wifiLock.acquire();

        // Id 89265 is the one UploadNotifier.clearNotification cancels; running in the foreground
        // keeps the service up while uploads go on.
        startForeground(89265, UploadNotifier.getInstance().createForegroundNotification(true));
    }

    /**
     * Deletes the queue row whose _id is cancel.cancelId; a code 3 message for that id handled
     * later finds no row and uploads nothing.
     */
    @l
    public void cancelOngoingUpload(CancelUpload cancel) {
        getContentResolver().delete(UploadQueueContract.CONTENT_URI, "_id =? ", new String[]{cancel.cancelId});
    }

    @Override
    public void onDestroy() {
        // Lock release errors are caught so the bus unregistering and worker shutdown below still
        // run.
        try {
            cpuWakeLock.release();
            wifiLock.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        BusProvider.getBus().b(this);
        // Pending messages are dropped before the worker looper quits, so rows not yet picked up
        // stay at status 0 for a later startIfPending.
        workerHandler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
        workerThread.getLooper().quit();
    }

    // static methods

    public static void startIfPending(final Context context) {
        new StringBuilder().append("start() called with: ").append("context = [").append(context).append("]");
        // Starts without the extra, so onStartCommand posts code 2 and the worker picks the first
        // pending row.
        if (hasQueuedPhotos(context)) {
            context.startService(new Intent(context, FilePhotoUploader.class));
        }
    }

    public static void enqueue(final Context context, final String uploadId) {
        new StringBuilder().append("start() called with: ").append("context = [").append(context).append("]").append(", uploadId = [").append(uploadId).append("]");
        Intent intent = new Intent(context, FilePhotoUploader.class);
        // uploadId must be a decimal int, as Integer.parseInt throws otherwise; "42" becomes extra
        // 42.
        intent.putExtra(EXTRA_PROCESS_ITEM, Integer.parseInt(uploadId));
        context.startService(intent);
    }

    /**
     * Each start posts one message and the worker runs them in order, so several enqueue calls
     * upload one after another.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            new StringBuilder().append("onStartCommand() called with: ").append(intent.getIntExtra(EXTRA_PROCESS_ITEM, -1)).append("intent = [").append(intent).append("], flags = [").append(flags).append("], startId = [").append(startId).append("]");
            if (intent.hasExtra(FilePhotoUploader.EXTRA_PROCESS_ITEM)) {
                int uploadId = intent.getIntExtra(FilePhotoUploader.EXTRA_PROCESS_ITEM, -1);
                // The row goes back to status 0 first, so a failed (1) or missing-file (3) row can
                // be retried.
                setStatus(uploadId, 0);
                workerHandler.sendMessage(workerHandler.obtainMessage(3, uploadId));
            } else {
                workerHandler.sendMessage(workerHandler.obtainMessage(2));
            }
        }
        // START_STICKY lets the system restart the service with a null intent, which posts
        // nothing.
        return START_STICKY;
    }

    /**
     * @return true if any photos in the queue have status 0 (pending)
     */
    private static boolean hasQueuedPhotos(Context context) {
        // The count of pending rows decides the result; any exception while reading it gives
        // false.
        Cursor cursor = context.getContentResolver().query(UploadQueueContract.CONTENT_URI, new String[]{},
                "status =? ", new String[]{"0"}, null
        );
        try {
            cursor.moveToFirst();
            int count = cursor.getCount();
            cursor.close();
            return count > 0;
        } catch (Exception e) {
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Every row not at status 2 counts, so failed, missing-file, uploading and pending rows all
     * make this true; a null cursor gives false.
     */
    public static boolean hasUnfinishedUploads(Context mContext) {
        Cursor cursor = mContext.getContentResolver().query(UploadQueueContract.CONTENT_URI, new String[]{}, "status<>?", new String[]{"2"}, null);
        boolean hasAny = false;
        if (cursor != null) {
            int count = cursor.getCount();
            hasAny = (count > 0);
            cursor.close();
        }
        return hasAny;
    }

    // helpers
    void setStatus(int id, int status) {
        // last_update is stamped on every status change; this is called from the worker thread and
        // from PhotoUploadHandler.
        ContentValues cv = new ContentValues();
        cv.put("status", status);
        cv.put("last_update", System.currentTimeMillis());
        getContentResolver().update(UploadQueueContract.CONTENT_URI, cv, "_id =? ", new String[]{"" + id});
        new StringBuilder().append("setStatus() called with: ").append("id = [").append(id).append("], status = [").append(status).append("]");
    }

    /**
     * Runs on the worker thread and blocks up to 15 seconds on the form request before the upload
     * starts.
     */
    private void uploadPhoto(final PhotoInQueue queue) {
        if (queue == null) return;
        try {
            // status 4: uploading
            setStatus(queue.id, 4);
            // 1- request 2- upload
            RequestFuture<JSONObject> future = RequestFuture.newFuture();
            JsonObjectRequest formRequest = new JsonObjectRequest(0, RequestURI.get(RequestType.POST_PHOTO), null, future, future, null);
            RequestManager.getInstance().addRequest(formRequest);

            // The reply must hold a photonewform object with formAction and frm-id; a timeout,
            // request error or missing key lands in the generic catch and the row gets status 1.
            JSONObject formObject = future.get(15000L, TimeUnit.MILLISECONDS).getJSONObject("photonewform");
            String url = formObject.getString("formAction");
            String frmId = formObject.getString("frm-id");

            t params = new t();
            params.a("data[title]", queue.title);
            params.a("data[albumid]", queue.album_id);
            // is_cover 1 sends "yes", any other value "no".
            params.a("data[iscover]", (queue.is_cover == 1 ? "yes" : "no"));
            params.a("frm-id", frmId);
            params.a("photo", new File(queue.photoPath), "image/png");
            PhotoUploadHandler photoUploadHandler = new PhotoUploadHandler(FilePhotoUploader.this, queue);
            // The worker returns without waiting for the upload; PhotoUploadHandler sets the final
            // status and decides whether the service stops.
            f requestHandle = httpClient.a(FilePhotoUploader.this, url, com.c.a.a.a_2.a(params, photoUploadHandler), photoUploadHandler).a.get();
            if (null != requestHandle) {
                requestHandle.a.a("upload_req_tag");
            }
        } catch (FileNotFoundException fe) {
            // A photo whose file can't be opened gets the error text, status 3 and a code 6
            // notice, so the user sees why it was skipped.
            fe.printStackTrace();
            UploadQueueHelper.getInstance().markError(FilePhotoUploader.this, String.valueOf(queue.id), getString(R.string.uploading_file_not_found));
            // status 3: file not found
            setStatus(queue.id, 3);
            mainHandler.sendMessage(mainHandler.obtainMessage(6, new PhotoUploadFailed(getString(R.string.uploading_file_not_found), queue.photoPath)));
            // The service stops only when no code 2 or 3 message is waiting, so uploads still
            // queued are not lost.
            if (!workerHandler.hasMessages(2) && !workerHandler.hasMessages(3)) {
                stopSelf();
            }
        } catch (Exception e) {
            // Other failures set status 1 with no error text or notice.
            e.printStackTrace();
            // status 1: failed
            setStatus(queue.id, 1);
            if (!workerHandler.hasMessages(2) && !workerHandler.hasMessages(3)) {
                stopSelf();
            }
        }

    }

}
