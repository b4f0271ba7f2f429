/*
 * Exercises the photo details screen, which open() reaches by tapping the first home row's comment
 * button. The tests cover the photo header, likes and paged comments, posting, replying to and
 * deleting comments with and without undo, tag links, @-mentions of followed users, and zoom,
 * likers and download. State is set up on the server through Actor calls, and the screen is then
 * polled with AppHarness.settle. Comment counts are read back from the server's photo JSON through
 * comments(), and rowOf finds the row that a text belongs to. The list reloads after every post,
 * so each check scrolls and polls again instead of trusting the earlier rows.
 */
package com.velvozo.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.FeedSteps;
import com.velvozo.FeedSteps.Actor;
import com.velvozo.R;
import com.velvozo.app.DashboardActivity;

import org.junit.Test;

/** A22–A27: the photo details screen, opened from a feed row. */
public class PhotoDetailsTest extends AppTest {

    @Test
    public void detailsShowThePhotoItsOwnerLikesAndPagedComments() {
        Actor bob = FeedSteps.newUser("a22bob");
        String uid = bob.post("a22 harbour", null);
        // 22 comments need two pages, so the second page must be loaded by scrolling.
        for (int i = 1; i <= 22; i++) bob.comment(uid, "a22 comment " + i);
        Actor alice = FeedSteps.newUser("a22alice");
        alice.follow(bob);
        alice.like(uid);
        Activity details = open(alice);

        String shown = FeedSteps.screen(details);
        // "You like this" is shown because alice, the viewer, liked the photo before opening it.
        assertTrue(shown, shown.contains("Name of a22bob") && shown.contains("a22 harbour") && shown.contains("You like this"));
        RecyclerView list = details.findViewById(R.id.list);
        // Each scroll to the end can load one more page, so two scrolls are made to reach the last
        // comments.
        FeedSteps.scrollToEnd(list);
        FeedSteps.scrollToEnd(list);
        // 24 is the header row, the photo row and the 22 comments.
        assertEquals("header, photo and the 22 comments of both pages", 24, list.getAdapter().getItemCount());
        // The trailing newline in the screen text picks out "a22 comment 1" itself and not
        // comments 10 to 19, which start the same way.
        assertTrue(FeedSteps.screen(details).contains("a22 comment 1\n"));
    }

    @Test
    public void commentsArePostedRepliedToAndDeletedWithAndWithoutUndo() {
        Actor bob = FeedSteps.newUser("a23bob");
        String uid = bob.post("a23 bridge", null);
        bob.comment(uid, "a23 from bob");
        Actor alice = FeedSteps.newUser("a23alice");
        alice.follow(bob);
        Activity details = open(alice);
        EditText box = details.findViewById(R.id.editComment);

        details.findViewById(R.id.add_comment_btn).performClick();
        AppHarness.settle(() -> false, 1000);
        // The server still counts only bob's comment, so a tap on an empty box sends nothing.
        assertEquals("an empty comment is not sent", 1, comments(bob, uid));

        box.setText("a23 first from alice");
        details.findViewById(R.id.add_comment_btn).performClick();
        assertTrue(AppHarness.settle(() -> comments(bob, uid) == 2, 5000));
        // The box empties once the app has the server's answer (until then the box shows the text).
        assertTrue(AppHarness.settle(() -> box.length() == 0 && FeedSteps.screen(details).contains("a23 first from alice"), 5000));

        // Reply to bob's comment: his name goes into the box.
        RecyclerView list = details.findViewById(R.id.list);
        // The list loads again after the post; on a busy machine that takes a while.
        AppHarness.settle(() -> {
            // Scrolling to the last position on every poll makes the comment rows be bound, so
            // their text can be found.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return FeedSteps.findText(list, "a23 from bob") != null;
        }, 10000);
        // R.id.reply is looked up inside bob's own row, not in the first row that has a reply
        // button.
        rowOf(list, "a23 from bob").findViewById(R.id.reply).performClick();
        // The failure message shows what the box actually holds.
        assertTrue(box.getText().toString(), box.getText().toString().contains("@a23bob"));
        box.setText("a23 second from alice");
        // The send button shows "sent" for two seconds of the screen's clock before it takes a tap again.
        AppHarness.settle(() -> details.findViewById(R.id.add_comment_btn).isEnabled(), 5000);
        details.findViewById(R.id.add_comment_btn).performClick();
        assertTrue(AppHarness.settle(() -> comments(bob, uid) == 3, 5000));
        // The list loads again after the post and shows its top; the comments are below the photo.
        AppHarness.settle(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return box.length() == 0 && FeedSteps.findText(list, "a23 first from alice") != null;
        }, 10000);

        // R.id.remove is looked up inside alice's own comment row.
        rowOf(list, "a23 first from alice").findViewById(R.id.remove).performClick();
        AppHarness.settle(() -> false, 300);
        // The comment leaves the list within 300 ms, long before any delete reaches the server.
        assertFalse(FeedSteps.screen(details).contains("a23 first from alice"));
        FeedSteps.tap(details, "Undo");
        // 4000 ms is long enough for a delete that was not undone to have gone out.
        AppHarness.settle(() -> false, 4000);
        // 5 is the header, the photo and three comments, so the undone comment is back in the
        // list.
        assertEquals("header, photo and the three comments", 5, list.getAdapter().getItemCount());
        assertTrue(FeedSteps.screen(details).contains("a23 first from alice"));
        // The server still counts three comments, so the undo stopped the delete.
        assertEquals(3, comments(bob, uid));

        rowOf(list, "a23 first from alice").findViewById(R.id.remove).performClick();
        assertTrue("deleted once the notice went", AppHarness.settle(() -> comments(bob, uid) == 2, 10000));
        // 4 rows are left: the header, the photo and two comments.
        assertEquals(4, list.getAdapter().getItemCount());
        assertFalse(FeedSteps.screen(details).contains("a23 first from alice"));
    }

    @Test
    public void aCommentOfTheWordErrorIsShownAsAnyOther() {
        Actor bob = FeedSteps.newUser("a23err");
        String uid = bob.post("a23 quay", null);
        bob.comment(uid, "error");
        Actor alice = FeedSteps.newUser("a23erralice");
        alice.follow(bob);
        Activity details = open(alice);

        RecyclerView list = details.findViewById(R.id.list);
        // The list is scrolled to its end on each poll, so the comment row below the photo is
        // bound.
        AppHarness.settle(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return FeedSteps.findText(list, "error") != null;
        }, 10000);
        assertTrue(FeedSteps.screen(details), FeedSteps.findText(list, "error") != null);
    }

    @Test
    public void repeatedAndLongerTagsInATitleAndACommentAreEachLinkedOnce() {
        Actor bob = FeedSteps.newUser("a23tags");
        // The title repeats "#sea" and also has "#seaside", whose start is the same as the shorter
        // tag.
        String uid = bob.post("a23 #sea #sea #seaside", null);
        bob.comment(uid, "a23 #sea #sea #seaside");
        Actor alice = FeedSteps.newUser("a23tagsalice");
        alice.follow(bob);
        Activity details = open(alice);
        RecyclerView list = details.findViewById(R.id.list);

        AppHarness.settle(() -> FeedSteps.findText(list, "a23 #sea #sea #seaside") != null, 5000);
        // There is one link for each tag as written, both "#sea" links included, and "#seaside"
        // links to its own tag and not to "sea". links() ends every URL with a space, which gives
        // the trailing space.
        String links = "velvozo://searchTag?q=sea velvozo://searchTag?q=sea velvozo://searchTag?q=seaside ";
        // The first view with this text is the title, in the photo row.
        assertEquals(links, links(FeedSteps.findText(list, "a23 #sea #sea #seaside")));
        // The last child of the list is the comment row, so the same links are checked in the
        // comment.
        assertEquals(links, links(FeedSteps.findText(list.getChildAt(list.getChildCount() - 1), "a23 #sea #sea #seaside")));
    }

    @Test
    public void atOffersTheFollowedUsers() {
        // Alice follows both bob and carl, so a prefix must narrow the offers to carl.
        Actor bob = FeedSteps.newUser("a26bob"), carl = FeedSteps.newUser("a26carl");
        String uid = bob.post("a26 tower", null);
        Actor alice = FeedSteps.newUser("a26alice");
        alice.follow(bob);
        alice.follow(carl);
        Activity details = open(alice);
        android.widget.MultiAutoCompleteTextView box = details.findViewById(R.id.editComment);

        // The screen has the window's focus, as on a device.
        ((org.robolectric.shadows.ShadowViewRootImpl) org.robolectric.shadow.api.Shadow.extract(
                details.getWindow().getDecorView().getViewRootImpl())).callWindowFocusChanged(true);
        box.requestFocus();
        // The text is appended one character at a time, as typing does, so the mention filter runs
        // on each change.
        for (char c : "nice @a26c".toCharArray()) box.getText().append(c);
        android.widget.ListAdapter offered = box.getAdapter();
        // "@a26c" matches carl and not bob, so one offer is expected.
        AppHarness.settle(() -> offered.getCount() == 1, 3000);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < offered.getCount(); i++)
            names.append(((android.widget.TextView) FeedSteps.findText(offered.getView(i, null, (android.view.ViewGroup) box.getParent()),
                    ((com.velvozo.model.Following) offered.getItem(i)).getUsername())).getText()).append('\n');
        assertTrue(names.toString(), names.toString().contains("a26carl") && !names.toString().contains("a26bob"));

        // Robolectric marks no window visible, so the filter leaves the offers' popup to be shown here; a tap
        // on the offer writes its username, then a space.
        box.showDropDown();
        // The click goes to the first and only offer in the popup that the box last opened.
        org.robolectric.Shadows.shadowOf(details.getApplication()).getLatestListPopupWindow().performItemClick(0);
        assertEquals("nice @a26carl ", box.getText().toString());
    }

    @Test
    public void zoomLikersAndDownload() {
        Actor bob = FeedSteps.newUser("a27bob");
        String uid = bob.post("a27 lake", null);
        Actor alice = FeedSteps.newUser("a27alice");
        alice.follow(bob);
        bob.like(uid);
        Activity details = open(alice);
        RecyclerView list = details.findViewById(R.id.list);

        // A click on the row at position 0, the photo, starts the image viewer.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        android.content.Intent zoom = org.robolectric.Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(com.velvozo.app.ImageViewerActivity.class.getName(), zoom.getComponent().getClassName());
        Activity viewer = FeedSteps.open(zoom);
        // The viewer was built from the same intent and stays open.
        assertFalse(viewer.isFinishing());

        details.findViewById(R.id.likers).performClick();
        Activity likers = FeedSteps.next(details);
        AppHarness.settle(() -> FeedSteps.screen(likers).contains("a27bob"), 3000);
        // A tap on a liker's name starts that user's profile, with the username as an extra.
        FeedSteps.tap(likers, "a27bob");
        android.content.Intent profile = org.robolectric.Shadows.shadowOf(likers).getNextStartedActivity();
        assertEquals(com.velvozo.app.NewProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("a27bob", profile.getStringExtra("velvozo.intent.EXTRA_USERNAME"));

        // Write permission is granted first so that the download tap goes on to start the service.
        org.robolectric.Shadows.shadowOf(details.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.content.pm.PackageInfo downloads = new android.content.pm.PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        // With this PackageInfo installed, the package manager lists the downloads provider
        // package as present.
        org.robolectric.Shadows.shadowOf(details.getPackageManager()).installPackage(downloads);
        details.findViewById(R.id.download).performClick();
        android.content.Intent download;
        // Started services are skipped until the one for DownloadImageService.
        do download = org.robolectric.Shadows.shadowOf(details).getNextStartedService();
        while (!download.getComponent().getClassName().endsWith("DownloadImageService"));
        // The service is built and its start command run here, since only the start intent was
        // recorded.
        org.robolectric.Robolectric.buildService(com.velvozo.services.DownloadImageService.class, download).create().startCommand(0, 1);
        android.app.DownloadManager manager = (android.app.DownloadManager) details.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        org.robolectric.shadows.ShadowDownloadManager queue = org.robolectric.Shadows.shadowOf(manager);
        assertEquals(1, queue.getRequestCount());
        org.robolectric.shadows.ShadowDownloadManager.ShadowRequest asked = org.robolectric.Shadows.shadowOf(
                queue.getRequest(0) != null ? queue.getRequest(0) : queue.getRequest(1));
        // The download asks for the photo's large image, which the server holds under "imgSrcL".
        assertEquals(bob.photo(uid).get("imgSrcL").getAsString(), asked.getUri().toString());
        // The file goes to the Download folder, named IMG_ followed by digits and .jpg.
        assertTrue(asked.getDestination().toString(), asked.getDestination().toString().matches(".*/Download/IMG_\\d+\\.jpg"));
    }

    @Test
    public void theZoomedPictureStillTakesAFingerAfterComingBack() {
        Actor dan = FeedSteps.newUser("a27dan");
        dan.post("a27 hill", null);
        Actor erin = FeedSteps.newUser("a27erin");
        erin.follow(dan);
        Activity details = open(erin);
        ((RecyclerView) details.findViewById(R.id.list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The viewer is built from the intent the tap started, and setup runs it up to resumed.
        org.robolectric.android.controller.ActivityController<com.velvozo.app.ImageViewerActivity> viewer = org.robolectric.Robolectric
                .buildActivity(com.velvozo.app.ImageViewerActivity.class, org.robolectric.Shadows.shadowOf(details).getNextStartedActivity()).setup();
        // The progress button is hidden once the picture has loaded.
        assertTrue(AppHarness.settle(() -> !viewer.get().findViewById(R.id.circularProgressBtn).isShown(), 10000));

        // Away to another app and back: the picture still takes a finger (to zoom, or to show and hide the controls).
        viewer.pause().stop().restart().start().resume();
        android.view.View picture = viewer.get().findViewById(R.id.imageview);
        long t = android.os.SystemClock.uptimeMillis();
        // dispatchTouchEvent returns true only if a view took the down event, here at the
        // picture's centre.
        assertTrue(picture.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN,
                picture.getWidth() / 2f, picture.getHeight() / 2f, 0)));
    }

    /**
     * Opens home as the user, taps the first row's comment button and returns the details screen
     * it started. The 1500 ms wait gives the screen time to load the photo and its comments.
     */
    static Activity open(Actor user) {
        DashboardActivity home = FeedSteps.home(user);
        home.findViewById(R.id.feed_item_comment).performClick();
        Activity details = FeedSteps.next(home);
        AppHarness.settle(() -> false, 1500);
        return details;
    }

    /**
     * Collects the URLs of the text's URLSpans, in the order getSpans returns them, each followed
     * by a space. The text must be Spanned, or the cast fails.
     */
    static String links(android.widget.TextView view) {
        StringBuilder out = new StringBuilder();
        for (android.text.style.URLSpan link : ((android.text.Spanned) view.getText()).getSpans(0, view.length(), android.text.style.URLSpan.class))
            out.append(link.getURL()).append(' ');
        return out.toString();
    }

    /**
     * Reads "comment_cnt" from the photo's JSON as the owner sees it, so the count is the server's
     * and not the list's.
     */
    static int comments(Actor owner, String uid) {
        JsonObject photo = owner.photo(uid);
        return photo.get("comment_cnt").getAsInt();
    }

    /**
     * Finds the view showing the text, fails with an AssertionError that names the text when there
     * is none, and climbs to the list's direct child, the row.
     */
    static android.view.View rowOf(RecyclerView list, String text) {
        android.view.View v = FeedSteps.findText(list, text);
        if (v == null) throw new AssertionError("no row " + text);
        while (v.getParent() != list) v = (android.view.View) v.getParent();
        return v;
    }
}
