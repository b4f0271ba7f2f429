/*
 * Drives the older uploader on photos put straight into the upload queue's content provider, the
 * way the send screen fills it. UploadService reads the queue and starts FilePhotoUploader for one
 * item at a time. The tests run those started services by hand and check the signed-up user's
 * photo list on the server by counting titles. Started services are stopped after each test.
 */
package com.velvozo.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.OlderHomeSteps;
import com.velvozo.db.upload_queue.UploadQueueContract;
import com.velvozo.model.PhotoInQueue;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The older uploader, started by intent, works through the upload queue that the send screen fills. */
public class UploadServiceTest extends AppTest {

    /**
     * Stops what a test started, so no uploader keeps running into the next test.
     */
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

        // Only the intent is recorded here; the polls below run the services it causes.
        app.startService(new Intent(app, UploadService.class));
        String photos = RequestURI.get(RequestType.PROFILE_PHOTOS, "upsvc");
        assertTrue(AppHarness.settle(() -> {
            // Each poll runs the services started since the last one, so the uploads move from one
            // queued photo to the next.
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

    @Test
    public void cancellingTheRunningUploadStartsTheNextPhoto() throws Exception {
        AppHarness.signUp("upcancel");
        Context app = RuntimeEnvironment.getApplication();
        // What the sign-up started is not part of this.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        queue(app, "upcancel first", Color.RED);
        queue(app, "upcancel second", Color.BLUE);

        // The first start command makes the service pick a queued photo and start
        // FilePhotoUploader for it.
        ServiceController<UploadService> service = Robolectric.buildService(UploadService.class).create().startCommand(0, 1);
        // The uploader's intent names the queue item it works on, and that item is loaded back to
        // learn which photo is running; -1 stands for an intent without the extra.
        PhotoInQueue running = UploadQueueHelper.getQueueItem(app, String.valueOf(started(FilePhotoUploader.class).getIntExtra(FilePhotoUploader.EXTRA_PROCESS_ITEM, -1)));
        UploadService.cancelUpload(running);
        // The service is given the start intent that the cancel asked for, with start id 2, so it
        // moves to the next queued photo.
        service.withIntent(started(UploadService.class)).startCommand(0, 2);

        // The photo that waited starts and reaches the server; the cancelled one does not.
        Intent next = started(FilePhotoUploader.class);
        assertNotNull("the next photo did not start", next);
        Robolectric.buildService(FilePhotoUploader.class, next).create().startCommand(0, 1);
        String photos = RequestURI.get(RequestType.PROFILE_PHOTOS, "upcancel");
        // Either photo could have been picked first, so the one that waited is the other title.
        String waited = running.title.equals("upcancel first") ? "upcancel second" : "upcancel first";
        assertTrue(AppHarness.settle(() -> count(get(photos), waited) == 1, 30000));
        assertEquals(0, count(get(photos), running.title));
    }

    /** The next start of this service that the app asked for, or null. */
    private static Intent started(Class<?> type) {
        // Drains recorded starts until one for the given class, or returns null once none are
        // left. The starts it skips are gone for later calls.
        Intent intent;
        do intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (intent != null && !intent.getComponent().getClassName().equals(type.getName()));
        return intent;
    }

    /** Puts a picture into the upload queue as the send screen does. */
    private static void queue(Context app, String title, int color) throws Exception {
        // The file name is the title with spaces made underscores, in the app's files folder.
        File file = new File(app.getFilesDir(), title.replace(' ', '_') + ".png");
        // A 40 by 30 picture of one colour, written as PNG, is enough for an upload.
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
        // The row's photo column holds the file's absolute path, from which the uploader reads it.
        app.getContentResolver().insert(UploadQueueContract.CONTENT_URI, values);
    }

    /** What the server answers the app's request for the URL. */
    private static String get(String url) {
        // The whole body is read as UTF-8; any failure becomes an IllegalStateException so the
        // polling lambdas need no checked exceptions.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static int count(String text, String part) {
        // With limit -1, split keeps trailing empty strings, so the piece count less one is the
        // number of matches: "a x b x" split on "x" gives three pieces, so 2. The part is read as
        // a regex, and the titles used hold no special characters.
        return text.split(part, -1).length - 1;
    }
}
