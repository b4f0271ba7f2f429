/*
 * Builds its screen in code. onCreate resolves source and destination from the intent and crops at
 * once. It then either cancels or shows the result with cancel and OK buttons. onClick writes the
 * bitmap only on OK. The cropped bitmap, output Uri and outputPath carry state between the two
 * calls.
 */
package com.velvozo.capture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velvozo.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crop screen for the "com.android.camera.action.CROP" intent. The picture comes from the intent
 * data or the "image-path" extra; the largest centred area with the aspectX:aspectY ratio is cut
 * out, scaled to outputX x outputY when "scale" is set, and written as JPEG to the "output" Uri
 * (or over "image-path"). The result intent carries the written Uri and its "image-path".
 */
public class CropImageActivity extends Activity implements View.OnClickListener {
    private Bitmap cropped;
    private Uri output;
    /**
     * Reported back as "image-path": the output Uri's path for file Uris, otherwise the incoming
     * "image-path" extra, which may be null.
     */
    private String outputPath;
    private Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String path = intent.getStringExtra("image-path");
        // Intent data wins over "image-path". With neither, source is null, so crop throws and the
        // catch ends in a cancelled result.
        Uri source = intent.getData() != null ? intent.getData() : path != null ? Uri.fromFile(new File(path)) : null;
        Parcelable out = intent.getParcelableExtra("output");
        // Without a Uri "output" extra, the result is written back over the source.
        output = out instanceof Uri ? (Uri) out : source;
        outputPath = output != null && "file".equals(output.getScheme()) ? output.getPath() : path;
        try {
            // outputX and outputY are passed only when the boolean "scale" extra is true;
            // otherwise 0 means keep the cut size.
            cropped = crop(source, intent.getIntExtra("aspectX", 0), intent.getIntExtra("aspectY", 0),
                    intent.getBooleanExtra("scale", false) ? intent.getIntExtra("outputX", 0) : 0,
                    intent.getBooleanExtra("scale", false) ? intent.getIntExtra("outputY", 0) : 0);
        } catch (Exception e) {
            cropped = null;
        }
        // A decode failure or missing destination finishes with RESULT_CANCELED before any view is
        // built.
        if (cropped == null || output == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView preview = new ImageView(this);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        preview.setImageBitmap(cropped);
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(this);
        Button cancelButton = new Button(this);
        cancelButton.setText(R.string.cancel);
        cancelButton.setOnClickListener(this);
        doneButton = new Button(this);
        doneButton.setText(R.string.ok);
        doneButton.setOnClickListener(this);
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(doneButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /**
     * Decodes twice, reopening the stream because the first pass consumes it. The first pass reads
     * bounds to pick a power-of-two sample size, and the second reads the pixels. It then cuts the
     * centred aspect region and scales it if a target size was given.
     */
    private Bitmap crop(Uri source, int aspectX, int aspectY, int outX, int outY) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = open(source);
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        int sample = 1;
        // The sample doubles while both halved sides stay at least max(2048, target). Example:
        // 8000x6000 with no target halves to 4000x3000 (sample 2), but 2000 < 2048 stops it, so
        // the bitmap decodes at 4000x3000.
        while (options.outWidth / (sample * 2) >= Math.max(2048, outX) && options.outHeight / (sample * 2) >= Math.max(2048, outY)) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        in = open(source);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        // A missing aspect falls back to the target size, or to the image's own shape, which keeps
        // the whole image.
        if (aspectX <= 0 || aspectY <= 0) {
            aspectX = outX > 0 && outY > 0 ? outX : width;
            aspectY = outX > 0 && outY > 0 ? outY : height;
        }
        // Tries full width first, using long math to avoid overflow. Example: 4000x3000 at 1:1
        // needs height 4000 > 3000, so the crop becomes 3000x3000 at offset (500, 0).
        int cropWidth = width, cropHeight = (int) ((long) width * aspectY / aspectX);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = (int) ((long) height * aspectX / aspectY);
        }
        Bitmap result = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2,
                Math.max(1, cropWidth), Math.max(1, cropHeight));
        // Scales with filtering only for a positive target that differs from the cut size.
        if (outX > 0 && outY > 0 && (outX != result.getWidth() || outY != result.getHeight())) {
            result = Bitmap.createScaledBitmap(result, outX, outY, true);
        }
        return result;
    }

    private InputStream open(Uri uri) throws Exception {
        return "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath()) : getContentResolver().openInputStream(uri);
    }

    @Override
    public void onClick(View view) {
        // Only OK writes, as JPEG at quality 90; cancel, or a failure to open or write, returns
        // RESULT_CANCELED.
        if (view == doneButton) {
            try {
                OutputStream stream = "file".equals(output.getScheme())
                        ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output);
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                stream.close();
                setResult(RESULT_OK, new Intent().setData(output).putExtra("image-path", outputPath));
            } catch (Exception e) {
                setResult(RESULT_CANCELED);
            }
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
