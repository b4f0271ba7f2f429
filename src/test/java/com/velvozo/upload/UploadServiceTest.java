package com.velvozo.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.OlderHomeSteps;
import com.velvozo.db.upload_queue.UploadQueueContract;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The older uploader, started by intent, works through the upload queue that the send screen fills. */
public class UploadServiceTest extends AppTest {

    @After
    public void stopServices() {
        OlderHomeSteps.stopServices();
    }

    @Test
    public void uploadsTwoQueuedPhotosOnceEach() throws Exception {
        AppHarness.signUp("upsvc");
        Context app = RuntimeEnvironment.getApplication();
        queue(app, "upsvc first", Color.RED);
        queue(app, "upsvc second", Color.BLUE);

        app.startService(new Intent(app, UploadService.class));
        String photos = RequestURI.get(RequestType.PROFILE_PHOTOS, "upsvc");
        assertTrue(AppHarness.settle(() -> {
            OlderHomeSteps.runStartedServices();
            return count(get(photos), "upsvc second") == 1 && !UploadManager.getInstance().hasPendingUploads();
        }, 30000));
        // Nothing is left to send again.
        AppHarness.settle(() -> {
            OlderHomeSteps.runStartedServices();
            return false;
        }, 2000);
        String held = get(photos);
        assertEquals(1, count(held, "upsvc first"));
        assertEquals(1, count(held, "upsvc second"));
    }

    /** Puts a picture into the upload queue as the send screen does. */
    private static void queue(Context app, String title, int color) throws Exception {
        File file = new File(app.getFilesDir(), title.replace(' ', '_') + ".png");
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("album_id", "");
        values.put("is_cover", 0);
        values.put("last_update", System.currentTimeMillis());
        values.put("status", 0);
        values.put("photo", file.getAbsolutePath());
        app.getContentResolver().insert(UploadQueueContract.CONTENT_URI, values);
    }

    /** What the server answers the app's request for the URL. */
    private static String get(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static int count(String text, String part) {
        return text.split(part, -1).length - 1;
    }
}
