/*
 * Checks the older send screen end to end. A send with no album is refused; after an album is made
 * through the add dialog, the photo is written to the upload queue content provider and
 * FilePhotoUploader is started for that queue row. The picture is a small JPEG in the cache,
 * passed by path in the capture extra, and OlderSettingsSteps.startSignedIn signs the user in and
 * starts the screen with that intent. Toasts are compared as objects, so a new toast can be told
 * from an old one with the same text. queuedRows reads how many rows the provider holds.
 */
package com.velvozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.Spinner;

import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.OlderSettingsSteps;
import com.velvozo.R;
import com.velvozo.db.upload_queue.UploadQueueContract;
import com.velvozo.upload.FilePhotoUploader;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The older build's send screen, started by intent for a signed-in user with a captured picture. */
public class PhotoSendActivityTest extends AppTest {

    @Test
    public void aTitledPhotoWithAChosenAlbumIsQueued() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sendtest.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Eight pixels square is enough, since only the file's path is checked later.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PhotoSendActivity screen = OlderSettingsSteps.startSignedIn("sendphoto", PhotoSendActivity.class,
                new Intent().putExtra("velvozo.intent.EXTRA_IMAGE_CAPTURE_URI", picture.getPath()));
        assertTrue(OlderSettingsSteps.shows(screen, R.id.container));

        // A new user has no album yet: nothing is queued.
        screen.findViewById(R.id.btnNext).performClick();
        assertEquals(screen.getString(R.string.please_select_an_album), ShadowToast.getTextOfLatestToast());
        // The refused send wrote no queue row.
        assertEquals(0, queuedRows());

        // The new album needs a category: the hint row is refused, Travel (id 4) is saved.
        screen.findViewById(R.id.btnAdd).performClick();
        // The last toast is kept so the wait below can tell a fresh toast with the same text from
        // it.
        Object noAlbumToast = ShadowToast.getLatestToast();
        // Confirming the dialog as it opened must not save an album, and must bring a new toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHarness.settle(() -> ShadowToast.getLatestToast() != noAlbumToast, 3000));
        assertEquals(screen.getString(R.string.please_select_an_album), ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.btnAdd).performClick();
        AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) add.findViewById(R.id.edit_text_album_title)).setText("Sea trips");
        Spinner categories = (Spinner) add.findViewById(R.id.spinner1);
        // Position 4 must read Travel before it is chosen, so the saved category id can be
        // compared below.
        assertEquals("Travel", categories.getItemAtPosition(4));
        categories.setSelection(4);
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Spinner albums = (Spinner) screen.findViewById(R.id.spinner1);
        // Saving the album is asynchronous, and the screen's album spinner gains its one entry
        // only after the server answers, within ten seconds.
        assertTrue(AppHarness.settle(() -> albums.getCount() == 1, 10000));
        assertEquals("Sea trips", albums.getSelectedItem());
        // screen.albums backs the spinner, and its first entry carries the chosen category id as a
        // string.
        assertEquals("4", screen.albums.get(0).getCategoryId());

        AppHarness.type(screen, R.id.editPhotoTitle, "Sunset #photooftheday");
        // This tap is what shows up as is_cover 1 in the queue row.
        screen.findViewById(R.id.txtSetAsAlbumCover).performClick();
        screen.findViewById(R.id.btnNext).performClick();

        assertEquals(screen.getString(R.string.upload_added_to_queue), ShadowToast.getTextOfLatestToast());
        // Queuing the photo finishes the screen.
        assertTrue(screen.isFinishing());
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(UploadQueueContract.CONTENT_URI,
                null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("Sunset #photooftheday", row.getString(row.getColumnIndex("title")));
            assertEquals(screen.albums.get(0).getAlbumId(), row.getString(row.getColumnIndex("album_id")));
            assertEquals(1, row.getInt(row.getColumnIndex("is_cover")));
            // The queue stores the same path that came in through the intent.
            assertEquals(picture.getPath(), row.getString(row.getColumnIndex("photo")));
            Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            // Other services may have been started first, so started services are read off until
            // FilePhotoUploader's intent turns up.
            while (!FilePhotoUploader.class.getName().equals(upload.getComponent().getClassName())) {
                upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            }
            // The uploader is told which row to process through EXTRA_PROCESS_ITEM, which holds
            // that row's _id.
            assertEquals(row.getInt(row.getColumnIndex("_id")), upload.getIntExtra(FilePhotoUploader.EXTRA_PROCESS_ITEM, -1));
        }
    }

    private static int queuedRows() {
        try (Cursor rows = RuntimeEnvironment.getApplication().getContentResolver().query(UploadQueueContract.CONTENT_URI,
                null, null, null, null)) {
            // A null cursor counts as an empty queue.
            return rows == null ? 0 : rows.getCount();
        }
    }
}
