/*
 * Drives the older About, album-edit and comment-list screens: each test signs a user up, seeds
 * server data such as albums, photos, comments or a following through OlderBuildSteps, starts the
 * screen by intent, then polls with AppHarness.settle until the load shows before asserting. The
 * helpers text and rows read what a screen shows: text gathers the visible text of the whole
 * window, and rows counts list adapter entries. commentsOfAPhoto builds the shared starting state
 * for the comment tests and waits for it to load, so those tests begin from a known count of two.
 */
package com.velvozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.OlderBuildSteps;
import com.velvozo.R;
import com.velvozo.controller.FollowingListManager;
import com.velvozo.model.Following;

import org.junit.Test;

/** The older build's About, AlbumEdit and CommentList screens, started by intent for a signed-in user. */
public class OlderListScreensTest extends AppTest {

    private static String text(Activity screen) {
        return AppHarness.visibleText(screen.getWindow().getDecorView());
    }

    private static int rows(Activity screen) {
        // The adapter count includes one footer row, so one is subtracted; a loaded list of two
        // albums therefore reads 2 here.
        return ((ListView) screen.findViewById(android.R.id.list)).getAdapter().getCount() - 1; // less the footer
    }

    @Test
    public void aboutShowsTheServersTextWithItsLink() {
        AppHarness.signUp("abtuser");
        AboutActivity about = OlderBuildSteps.start(AboutActivity.class);
        TextView body = about.findViewById(R.id.aboutBody);
        // The text comes from the server, so the asserts wait up to five seconds for the body to
        // be shown; otherwise they would read an empty view.
        assertTrue(AppHarness.settle(() -> body.isShown(), 5000));

        assertTrue(text(about), text(about).contains("Share your photos with the people you follow."));
        // The link is checked as a span on the body's text, not as visible words; the cast to
        // Spanned throws if the text came back plain.
        URLSpan[] links = ((Spanned) body.getText()).getSpans(0, body.length(), URLSpan.class);
        assertEquals(1, links.length);
        assertEquals("http://www.photoshare.example/help", links[0].getURL());
        // A successful load leaves the retry view hidden.
        assertFalse(about.findViewById(R.id.retryView1).isShown());
    }

    @Test
    public void albumEditListsTheAlbumsTheUserMade() {
        AppHarness.signUp("aleuser");
        OlderBuildSteps.album("Alpine lakes");
        OlderBuildSteps.album("Bakery");
        AlbumEditActivity albums = OlderBuildSteps.start(AlbumEditActivity.class);
        // Both titles must appear before counting, so the row count below is read only after the
        // load has finished.
        assertTrue(AppHarness.settle(() -> text(albums).contains("Bakery") && text(albums).contains("Alpine lakes"), 5000));

        assertEquals(2, rows(albums));
        assertFalse(albums.findViewById(R.id.emptyView).isShown());
    }

    @Test
    public void albumEditPagesOnToTheLastAlbum() {
        AppHarness.signUp("alpuser");
        for (int i = 1; i <= 12; i++) OlderBuildSteps.album("Album " + i);
        AlbumEditActivity albums = OlderBuildSteps.start(AlbumEditActivity.class);
        ListView list = albums.findViewById(android.R.id.list);
        // Reaching this row is what makes the screen ask for the next page.
        list.setSelection(9); // the last row of the server's first page (ten albums)

        assertTrue(AppHarness.settle(() -> rows(albums) == 12, 5000));
        // The condition never holds, so this is a fixed half-second pause that gives any further
        // page load time to run; the exact count of 12 after it would catch a page loaded twice.
        AppHarness.settle(() -> false, 500);
        assertEquals(12, rows(albums));
    }

    /** A user with a photo that has two comments, on the photo's comment screen. */
    private static CommentListActivity commentsOfAPhoto(String user) throws Exception {
        AppHarness.signUp(user);
        String photo = OlderBuildSteps.photo("Harbour");
        OlderBuildSteps.comment(photo, "first words");
        OlderBuildSteps.comment(photo, "second words");
        // The photo id returned when the photo was made is passed under the extra key the screen
        // reads.
        CommentListActivity comments = OlderBuildSteps.start(CommentListActivity.class, "velvozo.intent.EXTRA_PHOTO_ID", photo);
        // Because the helper asserts this, every caller starts with both comments on screen.
        assertTrue(AppHarness.settle(() -> rows(comments) == 2, 5000));
        return comments;
    }

    @Test
    public void commentListShowsThePhotosComments() throws Exception {
        CommentListActivity comments = commentsOfAPhoto("clsuser");
        // Row count alone doesn't prove the text arrived, so the visible text is polled as well.
        assertTrue(AppHarness.settle(() -> text(comments).contains("second words"), 3000));

        assertTrue(text(comments).contains("first words"));
        assertFalse(comments.findViewById(R.id.emptyView).isShown());
    }

    @Test
    public void commentListSendsAComment() throws Exception {
        CommentListActivity comments = commentsOfAPhoto("clduser");
        comments.commentInput.setText("third words");
        // The new comment is expected to raise the row count to 3.
        comments.findViewById(R.id.btnsend).performClick();
        assertTrue(AppHarness.settle(() -> rows(comments) == 3, 5000));

        // A send empties the input.
        assertEquals("", comments.commentInput.getText().toString());
        assertTrue(AppHarness.settle(() -> text(comments).contains("third words"), 3000));
        // On the server: a fresh screen loads it too.
        CommentListActivity again = OlderBuildSteps.start(CommentListActivity.class, "velvozo.intent.EXTRA_PHOTO_ID", comments.photoId);
        // A new screen also loading three shows the comment was stored on the server and was not
        // only added to the list.
        assertTrue(AppHarness.settle(() -> rows(again) == 3, 5000));
    }

    @Test
    public void commentListRefusesAnEmptyComment() throws Exception {
        CommentListActivity comments = commentsOfAPhoto("cleuser");
        // Input made only of whitespace counts as empty.
        comments.commentInput.setText("   ");
        comments.findViewById(R.id.btnsend).performClick();
        // There is no event to wait for, so this pause of one second gives any send time to finish
        // before the checks.
        AppHarness.settle(() -> false, 1000);

        // The refusal is shown as an error on the input field.
        assertTrue(comments.commentInput.getError() != null);
        CommentListActivity again = OlderBuildSteps.start(CommentListActivity.class, "velvozo.intent.EXTRA_PHOTO_ID", comments.photoId);
        // A fresh screen still loads two comments, and the half-second pause that follows lets a
        // late third one show up before the count is checked again.
        assertTrue(AppHarness.settle(() -> rows(again) == 2, 5000));
        AppHarness.settle(() -> false, 500);
        assertEquals(2, rows(again));
    }

    @Test
    public void commentListShowsTheServersRefusalWithARetry() {
        AppHarness.signUp("clruser");
        // The server refuses this id, which drives the screen into its error state.
        CommentListActivity comments = OlderBuildSteps.start(CommentListActivity.class, "velvozo.intent.EXTRA_PHOTO_ID", "404404");
        View retry = comments.findViewById(R.id.retryView1);
        assertTrue(AppHarness.settle(retry::isShown, 5000));
        assertEquals("This photo is not available", ((TextView) comments.findViewById(R.id.txtMessage)).getText().toString());

        comments.findViewById(R.id.btnReloadError).performClick();
        // Reload hides the retry view at once while it loads again, and the same refusal then
        // brings it back.
        assertFalse(retry.isShown());
        assertTrue(AppHarness.settle(retry::isShown, 5000));
    }

    @Test
    public void commentListOffersAFollowingAfterTheAtSign() throws Exception {
        // signUp returns the screen the user lands on after sign-up, which holds the skip button
        // used below.
        Activity findFriends = AppHarness.signUp("clmuser");
        OlderBuildSteps.otherUser("clmfriend");
        OlderBuildSteps.follow("clmfriend");
        // The user goes on to the dashboard, which loads the followings.
        findFriends.findViewById(R.id.skipIntroButton).performClick();
        AppHarness.following(findFriends);
        // The drop-down checks below run only after FollowingListManager holds at least one
        // following.
        assertTrue(AppHarness.settle(() -> !FollowingListManager.getInstance(findFriends).followings.isEmpty(), 5000));
        String photo = OlderBuildSteps.photo("Harbour");
        CommentListActivity comments = OlderBuildSteps.start(CommentListActivity.class, "velvozo.intent.EXTRA_PHOTO_ID", photo);

        // What the drop-down offers (the host shows no drop-down: its windows stay GONE).
        MultiAutoCompleteTextView input = comments.commentInput;
        input.getText().append("hello @zz");
        // @zz matches no following, so the adapter is empty.
        assertTrue(AppHarness.settle(() -> input.getAdapter().getCount() == 0, 5000));
        input.getText().append(" @clmf");
        // The earlier @zz is still in the input, yet @clmf gives exactly one match, so suggestions
        // follow the latest mention.
        assertTrue(AppHarness.settle(() -> input.getAdapter().getCount() == 1, 5000));

        // Each adapter item is a Following object rather than a string.
        assertEquals("clmfriend", ((Following) input.getAdapter().getItem(0)).getUsername());
    }
}
