/*
 * Runs the newer posting path end to end with native graphics, so bitmap pixels can be read. The
 * PostingSteps helpers build a signed-in dashboard, write coloured pictures, walk from the gallery
 * to the filter screen, press dialog buttons and find views on whichever screen is on top. The
 * tests cover a cropped gallery pick against a shared image that skips cropping, a gallery button
 * that asked for permissions, a grey filter's pixels followed into the send screen, and an album
 * made from the send screen. For the album, the test checks the queue row the uploader was told to
 * process.
 */
package com.velvozo.app;

import static com.velvozo.PostingSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Spinner;

import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A34 new photo, A35 filters, A36 send: from the dashboard's buttons or a shared image to the upload queue. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostingTest extends AppTest {

    @Test
    public void newPhotoFromTheGalleryWithCropAndFromAShare() throws Exception {
        phone();
        DashboardActivity dashboard = dashboard("a34user");

        // Gallery, cropped square: the filter screen shows the crop screen's square cut, not the picked 4:3 picture.
        Activity capture = filterScreenFromGallery(dashboard, picture("a34.jpg", 400, 300, Color.BLUE), Color.RED);
        Bitmap shown = shownBitmap(capture);
        assertEquals(shown.getWidth(), shown.getHeight());
        assertTrue(Color.red(shown.getPixel(5, 5)) > 200 && Color.blue(shown.getPixel(5, 5)) < 50);

        // Another app shares an image: no crop asked for, so the filter screen shows it as it came.
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture("a34share.jpg", 120, 80, Color.GREEN)));
        // The share goes straight to NewPhotoCaptureActivity, with the image under EXTRA_STREAM.
        Activity shared = Robolectric.buildActivity(NewPhotoCaptureActivity.class, share).setup().get();
        AppHarness.settle(() -> false, 300);
        // After a short wait for it to show, the screen's question is answered No.
        press("No");
        AppHarness.settle(() -> shownBitmap(shared) != null, 5000);
        // 120 by 80 is 3:2, so three heights must equal two widths (3 × 80 = 240 = 2 × 120), and
        // the delta of 3 allows for rounding if the image was scaled.
        assertEquals(3 * shownBitmap(shared).getHeight(), 2 * shownBitmap(shared).getWidth(), 3);
    }

    @Test
    public void galleryButtonAskedForPermissionsOpensTheGalleryOnceTheyAreGranted() throws Exception {
        DashboardActivity dashboard = dashboard("a34asked");
        // This user has no phone() call before the tap, so the button asks before opening the
        // gallery.
        dashboard.findViewById(R.id.fab_select_from_gallery).performClick();
        AppHarness.settle(() -> false, 300);
        // Pressing OK on the dialog leads to the permission request read below.
        press("OK");
        phone();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(dashboard).getLastRequestedPermission();
        // Robolectric doesn't answer permission requests itself, so the callback is called by hand
        // with the recorded request code and a grant.
        dashboard.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        AppHarness.settle(() -> false, 300);
        Intent capture = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(NewPhotoCaptureActivity.class.getName(), capture.getComponent().getClassName());
        // The gallery button's intent carries CAPTURE_TYPE 1.
        assertEquals(1, capture.getIntExtra("CAPTURE_TYPE", -1));
    }

    @Test
    public void choosingAFilterHandsTheFilteredPictureOn() throws Exception {
        phone();
        Activity capture = filterScreenFromGallery(dashboard("a35user"), picture("a35.jpg", 200, 200, Color.BLUE), Color.BLUE);
        int before = shownBitmap(capture).getPixel(10, 10);
        // Before filtering, the pixel is strongly blue with almost no red.
        assertTrue(Color.blue(before) > 200 && Color.red(before) < 50);

        // The fifth thumbnail is the grey one: choosing it shows the picture in grey.
        android.support.v7.widget.RecyclerView thumbs = capture.findViewById(R.id.filters_recyclerview);
        // The list has no real layout under the test, so it is measured and laid out 2000 pixels
        // wide. Otherwise no view holder would exist for position 4 and the lookup would return
        // null.
        thumbs.measure(0, 0);
        thumbs.layout(0, 0, 2000, 200);
        thumbs.findViewHolderForAdapterPosition(4).itemView.performClick();
        // The pure blue picture gains red only once the grey filter is shown, so that is the
        // condition waited for.
        AppHarness.settle(() -> shownBitmap(capture) != null && Color.red(shownBitmap(capture).getPixel(10, 10)) > 20, 5000);
        int grey = shownBitmap(capture).getPixel(10, 10);
        // Grey means equal channels, and a delta of 2 allows for rounding.
        assertEquals(Color.red(grey), Color.blue(grey), 2);

        // Next hands that grey picture to the send screen.
        capture.findViewById(R.id.sendbar_view_send_btn).performClick();
        AppHarness.settle(() -> false, 500);
        // onTop finds the view on the send screen, which is now in front.
        android.widget.ImageView thumb = (android.widget.ImageView) onTop(capture, R.id.imageView1);
        Bitmap handed = ((android.graphics.drawable.BitmapDrawable) thumb.getDrawable()).getBitmap();
        // An exact match of pixels shows the send screen got the filtered bitmap and not the
        // original.
        assertEquals(grey, handed.getPixel(10, 10));
    }

    @Test
    public void sendWithNoAlbumCreatesOneAndQueuesThePhotoInIt() throws Exception {
        phone();
        Activity capture = filterScreenFromGallery(dashboard("a36user"), picture("a36.jpg", 200, 200, Color.BLUE), Color.BLUE);
        capture.findViewById(R.id.sendbar_view_send_btn).performClick();
        AppHarness.settle(() -> false, 1000);

        // A new user has no album: the spinner shows only its hint, and Send asks for an album.
        Spinner albums = (Spinner) onTop(capture, R.id.spinner1);
        // The only entry is the spinner's hint.
        assertEquals(1, albums.getCount());
        assertEquals("Album", String.valueOf(albums.getSelectedItem()));
        onTop(capture, R.id.sendbar_view_send_btn).performClick();
        AppHarness.settle(() -> false, 200);
        assertEquals("Please select an album", ShadowToast.getTextOfLatestToast());

        // New album: a name is required, then the first category is taken.
        onTop(capture, R.id.btnAdd).performClick();
        awaitDialog("New album");
        press("OK");
        // OK with an empty name leaves the dialog open and shows this message.
        assertTrue(screenText(capture).contains("Enter an album title"));
        ((EditText) dialog().findViewById(R.id.edit_text_album_title)).setText("Holiday");
        Spinner categories = dialog().findViewById(R.id.spinner1);
        // Position 0 is not a real category, so Nature at 1 is the first one.
        assertEquals("Nature", String.valueOf(categories.getItemAtPosition(1)));
        categories.setSelection(1);
        press("OK");
        // There are now two entries, the hint and the new album, and the album becomes the
        // selected one.
        AppHarness.settle(() -> albums.getCount() == 2, 3000);
        assertEquals("Holiday", String.valueOf(albums.getSelectedItem()));

        ((EditText) onTop(capture, R.id.editPhotoTitle)).setText("First light");
        onTop(capture, R.id.sendbar_view_send_btn).performClick();
        AppHarness.settle(capture::isFinishing, 3000);
        assertEquals("The photo was added to the upload queue", ShadowToast.getTextOfLatestToast());
        // uploadStarted returns the uploader's intent, whose extra names the queue row read next.
        Intent upload = uploadStarted(capture);
        try (android.database.Cursor row = capture.getContentResolver().query(com.velvozo.db.upload_queue.UploadQueueContract.CONTENT_URI,
                null, "_id = ?", new String[]{String.valueOf(upload.getIntExtra("extra_process_item", -1))}, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("First light", row.getString(row.getColumnIndex("title")));
            // The row's album id must equal the id the server gave the new album.
            assertEquals(AppHarness.server().albumId("a36user", "Holiday"), row.getString(row.getColumnIndex("album_id")));
        }
    }
}
