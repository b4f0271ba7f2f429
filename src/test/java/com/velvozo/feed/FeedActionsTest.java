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
        String uid = bob.post("a8 photo", null);
        Actor alice = FeedSteps.newUser("a8alice");
        alice.follow(bob);
        DashboardActivity home = FeedSteps.home(alice);

        home.findViewById(R.id.feed_item_like).performClick();
        assertTrue("liked on the server", AppHarness.settle(() -> bob.likes(uid) == 1, 5000));
        home.findViewById(R.id.feed_item_like).performClick();
        assertTrue("unliked on the server", AppHarness.settle(() -> bob.likes(uid) == 0, 5000));
    }

    @Test
    public void photoMenuDeletesUnlessUndoneAndReports() {
        Actor bob = FeedSteps.newUser("a9bob");
        String bobs = bob.post("a9 bob photo", null);
        Actor alice = FeedSteps.newUser("a9alice");
        alice.follow(bob);
        String first = alice.post("a9 first", null), second = alice.post("a9 second", null);
        DashboardActivity home = FeedSteps.home(alice);

        home.findViewById(R.id.feed_item_more).performClick();
        FeedSteps.menu(R.id.action_delete);
        FeedSteps.dialog("Yes");
        assertTrue(!FeedSteps.screen(home).contains("a9 second"));
        FeedSteps.tap(home, "Undo");
        AppHarness.settle(() -> false, 5000);
        assertTrue(FeedSteps.screen(home).contains("a9 second"));
        assertNotNull("undone: still on the server", alice.photo(second));

        home.findViewById(R.id.feed_item_more).performClick();
        FeedSteps.menu(R.id.action_delete);
        FeedSteps.dialog("Yes");
        assertTrue("deleted on the server once the notice went", AppHarness.settle(() -> alice.photo(second) == null, 10000));
        assertNotNull(alice.photo(first));

        // Bob's photo is the last row: its menu has no delete but a report.
        androidx.recyclerview.widget.RecyclerView list = FeedSteps.list(home);
        FeedSteps.scrollToEnd(list);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.feed_item_more).performClick();
        FeedSteps.menu(R.id.action_report_image);
        assertTrue(FeedSteps.screen(home).contains("Report sent"));
        assertTrue(AppHarness.settle(() -> AppHarness.server().reports(bobs) == 1, 5000));
    }
}
