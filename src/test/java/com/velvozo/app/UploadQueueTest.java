package com.velvozo.app;

import static com.velvozo.PostingSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;

import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.R;
import com.velvozo.upload.FilePhotoUploader;

import java.net.ServerSocket;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** A37: the upload queue sends a photo to the server; with the server down it fails, and a retry sends it once, showing its progress. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadQueueTest extends AppTest {

    @Test
    public void queueFailsWithTheServerDownAndARetryUploadsThePhotoOnceShowingProgress() throws Exception {
        phone();
        DashboardActivity dashboard = dashboard("a37user");
        Intent upload = queuePhoto(dashboard, "Evening sky", "Skies");

        // The toolbar's upload button opens the queue, with the photo waiting in it.
        dashboard.findViewById(R.id.uploading_icon).performClick();
        Activity queue = started(dashboard, DashboardActivity.class);
        AppHarness.settle(() -> find(queue.getWindow().getDecorView(), "Cancel") != null, 3000);

        // The server can't be reached: the uploader runs on the app's intent and the row offers a retry.
        String port = System.getProperty("http.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            Robolectric.buildService(FilePhotoUploader.class, upload).create().startCommand(0, 1);
            AppHarness.settle(() -> find(queue.getWindow().getDecorView(), "Retry") != null, 20000);
        } finally {
            System.setProperty("http.proxyPort", port);
        }
        assertTrue(find(queue.getWindow().getDecorView(), "Retry") != null);
        assertEquals(List.of(), AppHarness.server().photoTitles("a37user", AppHarness.server().albumId("a37user", "Skies")));

        // Retry, yes: the uploader runs again on the intent the dialog sent, and the row shows its progress.
        find(queue.getWindow().getDecorView(), "Retry").performClick();
        AppHarness.settle(() -> false, 200);
        press("Yes");
        Robolectric.buildService(FilePhotoUploader.class, uploadStarted(queue)).create().startCommand(0, 2);
        // Task by task, so that no frame of the row goes unseen.
        boolean progressShown = false;
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && !(progressShown && uploaded())) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1));
            else shadowOf(Looper.getMainLooper()).runOneTask();
            ProgressBar bar = queue.findViewById(R.id.item_photoqueue_progressview);
            if (bar != null && bar.isShown() && !bar.isIndeterminate() && bar.getProgress() > 0) progressShown = true;
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(2);
        }
        AppHarness.settle(() -> false, 1000);
        assertTrue("no progress shown", progressShown);
        assertTrue(uploaded());
    }

    private static boolean uploaded() {
        return AppHarness.server().photoTitles("a37user", AppHarness.server().albumId("a37user", "Skies")).equals(List.of("Evening sky"));
    }
}
