/*
 * Queues a photo, opens the queue screen, then runs the uploader service by hand twice: once with
 * connections failing, and once as the retry. A gate on the test server holds the second upload's
 * answer, so the row's progress bar can be caught part-way. The album's titles on the server show
 * whether the photo arrived, and only once.
 */
package com.velvozo.app;

import static com.velvozo.PostingSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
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
        // Binding port 0 takes a free port and the socket is closed at once, so pointing the HTTP
        // proxy at that port makes every connection be refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            // Started with flags 0 and start id 1 on the intent the queue made.
            Robolectric.buildService(FilePhotoUploader.class, upload).create().startCommand(0, 1);
            AppHarness.settle(() -> find(queue.getWindow().getDecorView(), "Retry") != null, 20000);
        } finally {
            // Restored in finally, so a failed wait does not leave the refusing proxy in place for
            // the rest of the test.
            System.setProperty("http.proxyPort", port);
        }
        assertTrue(find(queue.getWindow().getDecorView(), "Retry") != null);
        assertEquals(List.of(), AppHarness.server().photoTitles("a37user", AppHarness.server().albumId("a37user", "Skies")));

        // Retry, yes: the uploader runs again on the intent the dialog sent, and the row shows its progress.
        find(queue.getWindow().getDecorView(), "Retry").performClick();
        AppHarness.settle(() -> false, 200);
        press("Yes");
        // The server holds the upload's answer until the row has shown how much is sent, as on a slow link.
        java.util.concurrent.CountDownLatch gate = new java.util.concurrent.CountDownLatch(1);
        AppHarness.server().uploadGate = gate;
        try {
            Robolectric.buildService(FilePhotoUploader.class, uploadStarted(queue)).create().startCommand(0, 2);
            assertTrue("no progress shown", AppHarness.settle(() -> {
                ProgressBar bar = queue.findViewById(R.id.item_photoqueue_progressview);
                return bar != null && bar.isShown() && !bar.isIndeterminate() && bar.getProgress() > 0;
            }, 10000));
        } finally {
            // Opened even if no progress was seen, and then cleared, so no later upload is held.
            gate.countDown();
            AppHarness.server().uploadGate = null;
        }
        AppHarness.settle(UploadQueueTest::uploaded, 20000);
        // An extra wait after the photo first shows up: a second upload would turn the list into
        // two titles and fail the check.
        AppHarness.settle(() -> false, 1000);
        assertTrue(uploaded());
    }

    private static boolean uploaded() {
        return AppHarness.server().photoTitles("a37user", AppHarness.server().albumId("a37user", "Skies")).equals(List.of("Evening sky"));
    }
}
