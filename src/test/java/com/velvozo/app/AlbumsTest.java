/*
 * Exercises the settings screen's album manager end to end against the server. Albums are made by
 * queuing photos or directly on the server, the manager is opened from the drawer, and each row's
 * more menu is driven through the popup's own click listener. Checks pair what the list shows with
 * what the server holds, since a delete reaches the server only after its undo message has gone.
 * Waits are bounded polls, so a slow step fails on its time limit instead of hanging.
 */
package com.velvozo.app;

import static com.velvozo.PostingSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.FeedSteps;
import com.velvozo.R;
import com.velvozo.upload.FilePhotoUploader;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

/** A32: the settings' album manager lists albums and their photos, renames one, deletes an empty one (with undo) and refuses a non-empty one. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumsTest extends AppTest {

    @Test
    public void manageAlbumsListsRenamesDeletesWithUndoAndRefusesANonEmptyOne() throws Exception {
        phone();
        DashboardActivity home = dashboard("a32user");
        // Only the Harbour upload is run to completion, by starting the upload service on the
        // queued intent, so Trips ends up holding one photo on the server.
        Robolectric.buildService(FilePhotoUploader.class, queuePhoto(home, "Harbour", "Trips")).create().startCommand(0, 1);
        assertTrue(AppHarness.settle(() -> AppHarness.server().photoTitles("a32user", AppHarness.server().albumId("a32user", "Trips")).equals(List.of("Harbour")), 20000));
        // This photo is queued but its upload is never run, which leaves Spare as the album with
        // no photos.
        queuePhoto(home, "Draft", "Spare");

        drawer(home, "Settings");
        click(home, "Manage albums");
        View decor = home.getWindow().getDecorView();
        assertTrue(AppHarness.settle(() -> row(decor, "Trips") != null && row(decor, "Spare") != null, 5000));

        // A non-empty album is refused.
        albumMenu(home, "Trips", "Delete album");
        assertTrue(AppHarness.settle(() -> screenText(home).contains("Only an empty album can be deleted"), 3000));

        // Rename the empty one.
        albumMenu(home, "Spare", "Edit album");
        awaitDialog("OK");
        EditText title = dialog().findViewById(R.id.edit_text_album_title);
        assertEquals("Spare", title.getText().toString());
        title.setText("Later");
        press("OK");
        assertTrue(AppHarness.settle(() -> row(decor, "Later") != null, 5000));
        String laterId = AppHarness.server().albumId("a32user", "Later");
        assertNotNull(laterId);

        // Delete it, undo: it stays; delete again and let the message go: it is gone from the server.
        albumMenu(home, "Later", "Delete album");
        awaitDialog("Yes");
        press("Yes");
        // The row goes at once, before anything is sent, which is what lets Undo bring it back.
        assertNull(row(decor, "Later"));
        click(home, "Undo");
        assertTrue(AppHarness.settle(() -> row(decor, "Later") != null, 3000));
        // Outlasting the undo message proves the undo held: the album must still be on the server
        // afterwards.
        AppHarness.settle(() -> false, 4000);
        assertNotNull(AppHarness.server().albumId("a32user", "Later"));
        albumMenu(home, "Later", "Delete album");
        awaitDialog("Yes");
        press("Yes");
        assertTrue(AppHarness.settle(() -> AppHarness.server().albumId("a32user", "Later") == null, 8000));

        // The remaining album opens on its photo.
        row(decor, "Trips").performClick();
        Activity photos = started(home, DashboardActivity.class);
        assertTrue(AppHarness.settle(() -> screenText(photos).contains("Harbour"), 5000));
    }

    @Test
    public void aSecondDeleteBeforeTheMessageGoesDeletesBothOnTheServer() {
        FeedSteps.Actor owner = FeedSteps.newUser("a32both");
        owner.album("First", "1");
        owner.album("Second", "1");
        DashboardActivity home = FeedSteps.home(owner);
        drawer(home, "Settings");
        click(home, "Manage albums");
        View decor = home.getWindow().getDecorView();
        assertTrue(AppHarness.settle(() -> row(decor, "First") != null && row(decor, "Second") != null, 5000));

        // A tap on the first row as it goes does nothing; the second delete's message replaces the
        // first one's before it times out.
        View first = row(decor, "First");
        albumMenu(home, "First", "Delete album");
        awaitDialog("Yes");
        press("Yes");
        // first was captured before the delete, so this clicks the very row being removed.
        first.performClick();
        albumMenu(home, "Second", "Delete album");
        awaitDialog("Yes");
        press("Yes");
        // Both albums must be gone, so the first delete is still sent even though its message was
        // replaced.
        assertTrue(AppHarness.settle(() -> AppHarness.server().albumId("a32both", "First") == null
                && AppHarness.server().albumId("a32both", "Second") == null, 8000));
    }

    @Test
    public void editingAnAlbumWithoutACategoryWaitsForOneToBeChosen() throws Exception {
        DashboardActivity home = dashboard("a32loose");
        // The album is made on the server with only a title, so it has no category.
        com.velvozo.AccountSteps.formElsewhere("a32loose", "albumNewForm", "data[title]=Loose");
        drawer(home, "Settings");
        click(home, "Manage albums");
        assertTrue(AppHarness.settle(() -> row(home.getWindow().getDecorView(), "Loose") != null, 5000));

        // The album has no category, so the spinner shows its hint: OK sends nothing until one is chosen.
        albumMenu(home, "Loose", "Edit album");
        awaitDialog("OK");
        // This first OK, with the hint still selected, must leave the dialog open, since the
        // dialog is used again below.
        press("OK");
        ((android.widget.Spinner) dialog().findViewById(R.id.spinner1)).setSelection(1);
        press("OK");
        assertTrue(AppHarness.settle(() -> "Album saved".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 5000));
    }

    /** Taps the album row's more button and the menu item with this title. */
    private static void albumMenu(Activity activity, String album, String item) {
        // The row is found by its album text and the more button is looked up inside that row, so
        // another album's button is never tapped.
        row(activity.getWindow().getDecorView(), album).findViewById(R.id.btnMore).performClick();
        AppHarness.settle(() -> false, 300);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            // Titles are CharSequences, hence contentEquals; the matching item is handed straight
            // to the popup's listener through its shadow instead of clicking a view.
            if (item.contentEquals(popup.getMenu().getItem(i).getTitle())) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
                AppHarness.settle(() -> false, 500);
                return;
            }
        }
        // Reached only when no item has the title, so a renamed or missing menu entry fails
        // loudly.
        throw new AssertionError("no menu item " + item);
    }
}
