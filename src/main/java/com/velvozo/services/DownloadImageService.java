package com.velvozo.services;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import com.afollestad.materialdialogs.m;
import com.squareup.picasso.Picasso;
import com.velvozo.R;
import com.velvozo.upload.UploadNotifier;
import com.velvozo.util.AppSettingsOpener;

import java.io.File;
import java.io.IOException;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class DownloadImageService extends Service implements Handler.Callback {

    static final int TOAST_THE_DOWNLOAD_IS_COMPLETE = 998;
    public static final int PROCESS_COMPLETE_DOWNLOAD = 999;

    private DownloadManager mDM;
    private final BroadcastReceiver downloadReceiver = new DownloadCompleteReceiver(this);
    private int displayWidth;
    Handler mainHandler, backgroundHandler;


    /**
     * Starts download service.
     *
     * @param context
     *            the context
     * @param url
     *            image url
     */
    public static void startDownload(final Context context, final String url) {

        final int downloadsState = context.getPackageManager()
                .getApplicationEnabledSetting("com.android.providers.downloads");

        final boolean isDLManagerEnable = Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2 ?
                ! (	downloadsState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                || downloadsState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                || downloadsState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED)

                :

                ! (	downloadsState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                || downloadsState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED)


                ;

        if(!isDLManagerEnable)
        {
            new m(context).a(R.string.Error)
                    .b(R.string.please_enable_downloadmanager).
                    c(R.string.ok).d(R.string.cancel).a(false).
                    a(new AppSettingsOpener(context)).h();
        }


        if (isDLManagerEnable) {
            final Intent msgIntent = new Intent(context,	DownloadImageService.class);
            msgIntent.putExtra("extra_download_link", url);
            context.startService(msgIntent);
        }



    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(downloadReceiver);

        Picasso.with(this).cancelTag(this);
        backgroundThread.quit();
        super.onDestroy();
    }

    @Override
    public boolean handleMessage(Message msg) {

        boolean retValue = false;
        switch (msg.what) {
            case PROCESS_COMPLETE_DOWNLOAD: {


                long downloadId = (long)msg.obj;
                //Use the downloadId to query - query returns a cursor to the DownloadManager database
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                Cursor c = mDM.query(query);
                if (c != null) {
                    //take the first downloaded file in the cursor
                    if(c.moveToFirst()){
                        //get the download path name
                        String downloadPath = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                        String uri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI));
                        //range through all data and for debugging
                        for (int idx = 0; idx < c.getColumnCount(); idx++) {
                            new StringBuilder("onReceive ").append(c.getColumnName(idx)).append(":")
                                    .append(c.getString(c.getColumnIndex(c.getColumnName(idx))));
                        }

                        //free cursor resources
                        c.close();


                        try {
                            File saved = new File(downloadPath);


                            Bitmap bitmap = Picasso.with(this).load(saved).tag(this).get();

                            //send notification
                            UploadNotifier.showImageNotification(getString(R.string.action_save_to_gallery), getString(R.string.picture_saved_in_device), bitmap, Uri.fromFile(saved));


                        } catch (IOException e) {
                            e.printStackTrace();
                        }



                    }

                }
                retValue = true;
                break;
            }
            case TOAST_THE_DOWNLOAD_IS_COMPLETE: {
                Toast.makeText(this, R.string.picture_saved_in_device, Toast.LENGTH_LONG).show();
                retValue = true;
                break;
            }
        }
        return retValue;
    }

    private volatile HandlerThread backgroundThread;

    @Override
    public void onCreate() {
        super.onCreate();
        mDM = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(downloadReceiver, intentFilter);

        mainHandler = new Handler(getMainLooper(), this);
        backgroundThread = new HandlerThread("ImageDL_background");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper(), this);


        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        displayWidth = wm.getDefaultDisplay().getWidth();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String url = intent.getStringExtra("extra_download_link");


            Uri uri = Uri.parse(url);
            //Create request for android download manager
            DownloadManager.Request request = new DownloadManager.Request(uri);
            //set notification and path for downloaded file
            request.setTitle(getString(R.string.save_image));
            request.setDescription(getString(R.string.saving_image));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "IMG_"+System.currentTimeMillis() + ".jpg");
            request.setVisibleInDownloadsUi(false);

            //enqueue download
            mDM.enqueue(request);

        }
        return START_STICKY;
    }
}
