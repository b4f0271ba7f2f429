/*
 * Drives a home-feed row's like heart, the double tap on its picture, and its "more" menu's
 * delete, undo and report, all against a live DashboardActivity. Each test creates its users and
 * photos through FeedSteps, opens home as the follower and taps views. It then polls the server
 * with AppHarness.settle until a like count, a report count or a deleted photo shows up, or the
 * timeout passes. A settle whose condition is always false serves only as a plain wait of that
 * length. The tests need these waits so that the app has taken in one answer before the next tap.
 */
package com.velvozo.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.FeedSteps;
import com.velvozo.FeedSteps.Actor;
import com.velvozo.R;
import com.velvozo.app.DashboardActivity;

import org.junit.Test;

/** A8 and A9: the heart of a feed row, and the photo menu's delete (with and without undo) and report. */
public class FeedActionsTest extends AppTest {

    @Test
    public void likeAndUnlikeByTheHeartReachTheServer() {
        Actor bob = FeedSteps.newUser("a8bob");
        // The returned id is the photo's uid, which the server checks use; null posts it outside
        // any album.
        String uid = bob.post("a8 photo", null);
        Actor alice = FeedSteps.newUser("a8alice");
        alice.follow(bob);
        DashboardActivity home = FeedSteps.home(alice);

        // On the activity, findViewById returns the first matching view, which here is the heart
        // of bob's only row.
        home.findViewById(R.id.feed_item_like).performClick();
        // Likes are read from the owner's side, so the count is the server's and not the screen's.
        assertTrue("liked on the server", AppHarness.settle(() -> bob.likes(uid) == 1, 5000));
        AppHarness.settle(() -> false, 1000); // the app takes the answer: the heart is free again
        home.findViewById(R.id.feed_item_like).performClick();
        assertTrue("unliked on the server", AppHarness.settle(() -> bob.likes(uid) == 0, 5000));

        // A double tap on the picture likes it too (once the app has the unlike's answer).
        AppHarness.settle(() -> false, 1000);
        // The view holder at adapter position 0 is the single row, and R.id.image is the picture
        // inside it.
        android.view.View row = FeedSteps.list(home).findViewHolderForAdapterPosition(0).itemView, picture = row.findViewById(R.id.image);
        // Each array holds the down time, the event time and the action (0 is ACTION_DOWN, 1 is
        // ACTION_UP). The two taps land on the same point (20, 20) with their downs 100 ms apart,
        // so they make one double tap.
        long t = android.os.SystemClock.uptimeMillis();
        for (long[] e : new long[][]{{t, t, 0}, {t, t + 50, 1}, {t + 100, t + 100, 0}, {t + 100, t + 150, 1}})
            picture.dispatchTouchEvent(android.view.MotionEvent.obtain(e[0], e[1], (int) e[2], 20, 20, 0));
        assertTrue("liked by the double tap", AppHarness.settle(() -> bob.likes(uid) == 1, 5000));
    }

    @Test
    public void photoMenuDeletesUnlessUndoneAndReports() {
        Actor bob = FeedSteps.newUser("a9bob");
        String bobs = bob.post("a9 bob photo", null);
        Actor alice = FeedSteps.newUser("a9alice");
        alice.follow(bob);
        String first = alice.post("a9 first", null), second = alice.post("a9 second", null);
        DashboardActivity home = FeedSteps.home(alice);

        // The first "more" button belongs to the newest row, which is alice's "a9 second".
        home.findViewById(R.id.feed_item_more).performClick();
        FeedSteps.menu(R.id.action_delete);
        FeedSteps.dialog("Yes");
        // The row leaves the list at once, before anything reaches the server.
        assertTrue(!FeedSteps.screen(home).contains("a9 second"));
        FeedSteps.tap(home, "Undo");
        // This waits out the time a delete could still take, so the check below shows that the
        // undo stopped it.
        AppHarness.settle(() -> false, 5000);
        assertTrue(FeedSteps.screen(home).contains("a9 second"));
        assertNotNull("undone: still on the server", alice.photo(second));

        home.findViewById(R.id.feed_item_more).performClick();
        FeedSteps.menu(R.id.action_delete);
        FeedSteps.dialog("Yes");
        // The delete reaches the server only after the undo notice has gone, hence the 10-second
        // poll.
        assertTrue("deleted on the server once the notice went", AppHarness.settle(() -> alice.photo(second) == null, 10000));
        // Only the chosen photo goes; the other one of alice's is still held.
        assertNotNull(alice.photo(first));

        // Bob's photo is the last row: its menu has no delete but a report.
        androidx.recyclerview.widget.RecyclerView list = FeedSteps.list(home);
        FeedSteps.scrollToEnd(list);
        // After the delete two rows are left, alice's "a9 first" at position 0 and bob's older
        // photo at position 1.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.feed_item_more).performClick();
        FeedSteps.menu(R.id.action_report_image);
        assertTrue(FeedSteps.screen(home).contains("Report sent"));
        // The report is counted on the server against bob's photo uid.
        assertTrue(AppHarness.settle(() -> AppHarness.server().reports(bobs) == 1, 5000));
    }

    @Test
    public void aSecondDeleteBeforeTheNoticeGoesDeletesBothOnTheServer() {
        Actor alice = FeedSteps.newUser("a9carol");
        String first = alice.post("a9c first", null), second = alice.post("a9c second", null);
        DashboardActivity home = FeedSteps.home(alice);

        // The second delete's notice replaces the first one's before it times out.
        for (int i = 0; i < 2; i++) {
            // Each pass takes the top row again: once the first delete removes its row, the other
            // photo moves up to position 0.
            FeedSteps.list(home).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.feed_item_more).performClick();
            FeedSteps.menu(R.id.action_delete);
            FeedSteps.dialog("Yes");
        }
        // Both photos must be gone, so the first delete still goes through even though its notice
        // was replaced.
        assertTrue(AppHarness.settle(() -> alice.photo(first) == null && alice.photo(second) == null, 10000));
    }
}
