/*
 * Opens the dashboard's floating menu and checks that the built-in buttons keep their look and
 * labels once the server's topic button joins them. It then follows the topic button into a
 * capture. The picture comes from the gallery, and the send screen's title field must start with
 * the topic's tag.
 */
package com.velvozo.app;

import static com.velvozo.PostingSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** A38: the server's topic buttons join the dashboard's round menu buttons, and one starts a capture with its tag. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TopicButtonTest extends AppTest {

    @Test
    public void topicButtonFromTheServerConfigStartsACaptureWithItsTag() throws Exception {
        phone();
        DashboardActivity dashboard = dashboard("a38user");
        View decor = dashboard.getWindow().getDecorView();

        // The menu opens to Gallery, Camera and the server's "Photo of the day", each round and labelled.
        View menu = dashboard.findViewById(R.id.main_fab);
        ((com.velvozo.widget.fab.FloatingActionMenu) menu).open(false);
        // The topic button arrives from the server's config, so its label is awaited before
        // anything is checked.
        AppHarness.settle(() -> find(decor, "Photo of the day") != null, 3000);
        // Each built-in button must keep a GradientDrawable as its current background and show its
        // label.
        for (int id : new int[]{R.id.fab_select_from_gallery, R.id.fab_select_from_camera}) {
            com.velvozo.widget.fab.FloatingActionButton button = dashboard.findViewById(id);
            assertTrue(button.getBackground().getCurrent() instanceof android.graphics.drawable.GradientDrawable);
            assertTrue(button.getLabelView().isShown());
        }
        assertTrue(find(decor, "Gallery") != null && find(decor, "Camera") != null);

        // Its button opens the capture, which asks for a source; the gallery's picture comes to the send screen with the tag as its title.
        View topic = ((View) find(decor, "Photo of the day").getParent()).findViewById(Math.abs("Photo of the day".hashCode()));
        topic.performClick();
        // A fixed wait so the capture activity has been started before it is looked up.
        AppHarness.settle(() -> false, 300);
        Activity capture = started(dashboard, NewPhotoCaptureActivity.class);
        awaitDialog("Gallery");
        choose("Gallery");
        answer(capture, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(picture("a38.jpg", 200, 200, Color.BLUE))));
        // Answers No to the question asked after the picture is picked.
        press("No");
        AppHarness.settle(() -> shownBitmap(capture) != null, 5000);
        capture.findViewById(R.id.sendbar_view_send_btn).performClick();
        AppHarness.settle(() -> false, 500);
        assertEquals("#photooftheday", ((EditText) onTop(capture, R.id.editPhotoTitle)).getText().toString());
    }
}
