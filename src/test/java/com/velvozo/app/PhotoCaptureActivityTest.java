/*
 * Runs the older capture screen under Robolectric from a picked picture to a saved file. A PNG is
 * written to the cache and the gallery row of the source chooser is clicked. The pick result is
 * then fed back with receiveResult, and the crop intent the screen starts is run in a separately
 * built CropImageActivity whose result goes back the same way. The progress dialog must close
 * before any filter or save step. The second test recreates the screen between starting the crop
 * and receiving its result, which checks that the crop still reaches the new instance and is
 * written under the name that instance holds.
 */
package com.velvozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ListView;

import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.R;
import com.velvozo.capture.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** B10: the older capture screen, started by intent: pick, crop, filter, next to PhotoSendActivity with the saved file. */

public class PhotoCaptureActivityTest extends AppTest {

    @Test
    public void pickedPictureWithAFilterGoesToPhotoSendAsASavedFile() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A 400 by 300 picture is not square, so the 768 by 768 output checked at the end can only
        // come from cropping and rescaling.
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // setup runs the lifecycle through resume, and the chooser dialog read next is the one
        // raised by then.
        PhotoCaptureActivity screen = Robolectric.buildActivity(PhotoCaptureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoCaptureActivity.class)).setup().get();

        // The source chooser offers the gallery (the host has no camera); the gallery answers with the picture.
        Dialog chooser = ShadowDialog.getLatestDialog();
        ListView rows = chooser.findViewById(android.R.id.list);
        // Row 0 must be the gallery entry, because the click below selects by position.
        assertEquals(screen.getString(R.string.select_image_gallery), rows.getAdapter().getItem(0));
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        // The request has to be taken from the shadow, because receiveResult needs that same
        // intent to find its request code.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery's reply carries a file URI pointing at the cached PNG.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The crop screen cuts it square and hands it back.
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        // The crop screen's buttons are reached by position: the content view's first child, then
        // that child's second child. The button at index 1 is the one that hands the crop back,
        // and these indexes break if that layout is reordered.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        buttons.getChildAt(1).performClick();
        // The cropper's own result code and intent are delivered as the answer to the crop
        // request.
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The cropped picture is processed behind a progress dialog, and its closing, within
        // thirty seconds, marks the picture as ready.
        assertTrue(AppHarness.settle(() -> !screen.progressDialog.isShowing(), 30000));

        // A filter from the strip, then next.
        ViewGroup strip = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.imageFilterView)).getChildAt(0);
        // The strip must hold 13 thumbnails, and clicking index 3 chooses one other than the
        // first.
        assertEquals(13, strip.getChildCount());
        strip.getChildAt(3).performClick();
        // Drains the started-activity queue, so the next one read is the send screen's and not an
        // earlier request.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // the gallery and crop requests above
        }
        screen.findViewById(R.id.btnNext).performClick();
        // Saving happens off the main thread, so the started activity is polled for.
        assertTrue(AppHarness.settle(() -> shadowOf(screen).peekNextStartedActivity() != null, 30000));

        Intent send = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.velvozo.app.PhotoSendActivity", send.getComponent().getClassName());
        // The extra holds a plain file path, since it goes straight into new File.
        File saved = new File(send.getStringExtra("velvozo.intent.EXTRA_IMAGE_CAPTURE_URI"));
        // The file is written into a folder named Velvozo.
        assertEquals("Velvozo", saved.getParentFile().getName());
        Bitmap sent = BitmapFactory.decodeFile(saved.getPath());
        // 768 on each side is the square crop rescaled up from a source only 300 pixels high.
        assertEquals(768, sent.getWidth());
        assertEquals(768, sent.getHeight());
    }

    @Test
    public void aCropThatEndsAfterTheScreenWasRecreatedStillGivesThePicture() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // Only the size of this picture matters, so its pixels are left as created.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ActivityController<PhotoCaptureActivity> controller = Robolectric.buildActivity(PhotoCaptureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoCaptureActivity.class)).setup();
        ListView rows = ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent pick = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        shadowOf(controller.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(controller.get()).getNextStartedActivityForResult().intent;

        // The screen turns while the crop screen is open.
        AppHarness.settle(() -> false, 500);
        // recreate destroys the instance and builds a new one, and the crop result below is
        // delivered to the new one with the intent the old one started.
        PhotoCaptureActivity screen = controller.recreate().get();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        buttons.getChildAt(1).performClick();
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertTrue(AppHarness.settle(() -> !screen.progressDialog.isShowing(), 30000));
        // photoFileName must survive the recreate, since the file is looked for under that name in
        // the Velvozo folder of the public Pictures directory.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Velvozo/" + screen.photoFileName);
        // A width of 768 shows the cropped image was saved, not the 400-pixel pick.
        assertEquals(768, BitmapFactory.decodeFile(saved.getPath()).getWidth());
    }
}
