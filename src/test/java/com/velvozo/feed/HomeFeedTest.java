/*
 * Checks that the home feed loads a followed user's photos one page at a time, newest first, with
 * a loading row until the last page. A user who follows no one instead sees the empty view with
 * its popular and categories shortcuts.
 */
package com.velvozo.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.velvozo.AppTest;
import com.velvozo.FeedSteps;
import com.velvozo.FeedSteps.Actor;
import com.velvozo.R;
import com.velvozo.app.DashboardActivity;

import org.junit.Test;

/** A6: the home feed shows the followed users' photos a page at a time, and a new user its empty view. */
public class HomeFeedTest extends AppTest {

    @Test
    public void homeFeedPagesThroughAFollowedUsersPhotos() {
        Actor bob = FeedSteps.newUser("a6bob");
        // 23 photos make one full page and a partial second page.
        for (int i = 1; i <= 23; i++) bob.post("a6 photo " + i, null);
        Actor alice = FeedSteps.newUser("a6alice");
        alice.follow(bob);

        DashboardActivity home = FeedSteps.home(alice);
        RecyclerView list = FeedSteps.list(home);
        String first = FeedSteps.screen(home);
        // The row shows the owner's display name, and photo 23, the newest, is on the first page.
        assertTrue(first, first.contains("Name of a6bob") && first.contains("a6 photo 23"));
        // 21 items are 20 photos of the first page plus the loading row.
        assertEquals("the first page and the loading row", 21, list.getAdapter().getItemCount());

        FeedSteps.scrollToEnd(list);
        // 23 items are 20 plus the 3 of the second page, with no loading row once the feed has
        // ended.
        assertEquals("both pages, no loading row after the last", 23, list.getAdapter().getItemCount());
    }

    @Test
    public void homeFeedOfANewUserShowsTheEmptyViewAndItsShortcuts() {
        // A fresh user follows no one, so the feed has nothing to show.
        DashboardActivity home = FeedSteps.home(FeedSteps.newUser("a6carol"));

        assertTrue(home.findViewById(R.id.popularsParent).isShown());
        assertTrue(home.findViewById(R.id.categoriesParent).isShown());
        home.findViewById(R.id.categoriesParent).performClick();
        // This gives the categories screen time to load before the screen is read.
        com.velvozo.AppHarness.settle(() -> false, 1500);
        assertTrue(FeedSteps.screen(home), FeedSteps.screen(home).contains("Nature"));
    }
}
