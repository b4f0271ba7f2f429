/*
 * Sets up other users' posts and likes on the test server through FeedSteps actors, then drives
 * the signed-in user's dashboard from its drawer. It checks titles, list contents and the screens
 * that rows open. FeedSteps.next gives the activity that a tap started, and the search helper
 * below types a query and fires the keyboard's search action.
 */
package com.velvozo.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.FeedSteps;
import com.velvozo.FeedSteps.Actor;
import com.velvozo.R;
import com.velvozo.app.DashboardActivity;

import org.junit.Test;

/** A17–A20: categories, popular, search and the official accounts, from the drawer. */
public class BrowseTest extends AppTest {

    @Test
    public void categoriesLeadToTheCategorysPhotos() {
        Actor bob = FeedSteps.newUser("a17bob");
        // The photo is posted into an album from bob.album and must then be found under Food.
        bob.post("a17 market", bob.album("a17 Meals", "5"));
        DashboardActivity home = FeedSteps.home(FeedSteps.newUser("a17alice"));

        FeedSteps.drawer(home, "Categories");
        FeedSteps.tap(home, "Food");
        assertEquals("Food", FeedSteps.title(home));
        assertTrue(FeedSteps.list(home).getAdapter().getItemCount() >= 1);
        FeedSteps.list(home).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity details = FeedSteps.next(home);
        assertTrue(FeedSteps.screen(details).contains("a17 market"));
    }

    @Test
    public void popularShowsTheMostLikedPhotoFirst() {
        Actor bob = FeedSteps.newUser("a18bob");
        String top = bob.post("a18 crowd favourite", null);
        bob.post("a18 newer photo", null);
        Actor alice = FeedSteps.newUser("a18alice"), carol = FeedSteps.newUser("a18carol"), dan = FeedSteps.newUser("a18dan");
        // The older photo gets four likes and the newer one none, so ranking by likes must put it
        // first although it was posted earlier.
        for (Actor fan : new Actor[]{alice, carol, dan, bob}) fan.like(top);
        DashboardActivity home = FeedSteps.home(alice);

        FeedSteps.drawer(home, "Popular");
        assertEquals("Popular", FeedSteps.title(home));
        FeedSteps.list(home).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity details = FeedSteps.next(home);
        assertTrue(FeedSteps.screen(details), FeedSteps.screen(details).contains("a18 crowd favourite"));
    }

    @Test
    public void searchFindsPhotosByTagAndUsersByNameAndIgnoresAnEmptyQuery() {
        Actor bob = FeedSteps.newUser("a19bob");
        bob.post("a19 dusk #a19tag", null);
        DashboardActivity home = FeedSteps.home(FeedSteps.newUser("a19alice"));
        FeedSteps.drawer(home, "Search");
        TextView query = home.findViewById(R.id.searchTextView);

        // An empty query must leave no results and keep the search box shown.
        search(query, "");
        assertFalse(FeedSteps.screen(home).contains("a19 dusk"));
        assertTrue(query.isShown());

        search(query, "a19tag");
        assertTrue(FeedSteps.screen(home), FeedSteps.screen(home).contains("a19 dusk #a19tag"));

        search(query, "a19bob");
        // A name search is checked on the Users tab, where the user's display name appears.
        FeedSteps.tap(home, "Users");
        assertTrue(FeedSteps.screen(home), FeedSteps.screen(home).contains("Name of a19bob"));
    }

    @Test
    public void officialAccountsAreListedFromTheDrawer() {
        // The account named velvozo is made so the official list has it to show, beside an
        // ordinary user who must not appear.
        FeedSteps.newUser("velvozo");
        DashboardActivity home = FeedSteps.home(FeedSteps.newUser("a20alice"));

        FeedSteps.drawer(home, "Official accounts");
        DashboardActivity official = FeedSteps.next(home);
        String shown = FeedSteps.screen(official);
        assertTrue(shown, shown.contains("Name of velvozo"));
        assertFalse(shown, shown.contains("Name of a20alice"));
    }

    static void search(TextView query, String text) {
        query.setText(text);
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With no condition, the fixed wait lets the search results arrive before the caller reads
        // the screen.
        AppHarness.settle(() -> false, 2500);
    }
}
