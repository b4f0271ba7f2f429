package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Plain stand-in for GPUImageView (real name): shows the picture as it was given (filters are not
 * rendered) and saves that picture to the Pictures folder.
 */
public class GPUImageView extends FrameLayout {
    private final ImageView image;
    private Bitmap bitmap;

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setFilter(GPUImageFilter filter) {
    }

    public void setImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        image.setImageBitmap(bitmap);
    }

    public void requestRender() {
        image.invalidate();
    }

    /** saveToPictures: writes the picture as JPEG to Pictures/folder/fileName, then reports its Uri on the main thread. */
    public final void a(String folder, String fileName, f listener) {
        new Thread(() -> {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
            File file = new File(dir, fileName);
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            MediaScannerConnection.scanFile(getContext(), new String[] {file.toString()}, null, null);
            // A file Uri is posted at once, without waiting for the scan; the library passes on
            // the Uri the media scanner reports once the scan ends, and skips a null listener.
            new Handler(Looper.getMainLooper()).post(() -> listener.a(Uri.fromFile(file)));
        }).start();
    }
}
