package jp.co.cyberagent.android.gpuimage;

import android.net.Uri;

/** Stand-in for GPUImageView.OnPictureSavedListener (shortened name). */
public interface f {
    void a(Uri uri);
}
