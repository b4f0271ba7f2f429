package com.velvozo.services;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

final class DownloadCompleteReceiver extends BroadcastReceiver {

    final DownloadImageService service;
    DownloadCompleteReceiver(final DownloadImageService service) {
        super();
        this.service = service;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if(intent != null) {
            final long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            if(referenceId > 0) {

                Message m = service.backgroundHandler.obtainMessage();
                m.what = DownloadImageService.PROCESS_COMPLETE_DOWNLOAD;
                m.obj = referenceId;
                service.backgroundHandler.sendMessage(m);
                service.mainHandler.sendMessage(service.mainHandler.obtainMessage(DownloadImageService.TOAST_THE_DOWNLOAD_IS_COMPLETE));
                return;
            }




        }

    }
}
