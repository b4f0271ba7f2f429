/*
 * Answers the media scanner's completion callback and takes no action, whatever path and Uri are
 * reported.
 */
package com.velvozo.app;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * The media store has dropped the deleted picture; nothing more is to be done.
 */
final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final PhotoCaptureActivity activity;

    MediaScanListener(PhotoCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
