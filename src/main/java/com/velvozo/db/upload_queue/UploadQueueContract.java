package com.velvozo.db.upload_queue;

import android.net.Uri;

/**
 * Class that maps {@link UploadQueueProvider}
 */
public final class UploadQueueContract {
    /**
     * Authority and path must match those registered in UploadQueueProvider's UriMatcher.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.velvozo.db.uploadQueueProvider/upload_queue");
}
