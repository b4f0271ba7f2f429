/*
 * Starts the older MainActivity through OlderHomeSteps.start with a chosen intent, after setting
 * up the user through AppHarness or FeedSteps. It then checks which fragment content_frame holds
 * and what text it shows. The tests cover drawer navigation, a touch like on a feed row, guest
 * entry from LoginActivity, velvozo links, the timed back-twice exit, and a push-notice intent
 * that clears the notices stored in the velvozo.data preferences.
 */
package com.velvozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.FeedSteps;
import com.velvozo.FeedSteps.Actor;
import com.velvozo.OlderHomeSteps;
import com.velvozo.R;
import com.velvozo.app.fragments.CategoryListFragment;
import com.velvozo.app.fragments.DashboardFragment;
import com.velvozo.app.fragments.NotificationsFragment;
import com.velvozo.app.fragments.SearchFragment;
import com.velvozo.app.fragments.StaggeredListFragment;
import com.velvozo.model.FragmentType;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The older home screen, started by intent (as LoginActivity and the push notices start it) for a signed-in user. */
public class MainActivityTest extends AppTest {

    @Test
    public void opensOnTheFeedAndItsDrawerReachesCategoriesAndPopular() {
        AppHarness.signUp("mainfeed");
        MainActivity main = OlderHomeSteps.start(MainActivity.class, new Intent());
        View content = main.findViewById(R.id.content_frame);
        // A new user's feed is empty and offers its shortcuts.
        assertTrue(main.e().a(R.id.content_frame) instanceof DashboardFragment);
        // A new user's feed is empty, so it must show the take-picture shortcut text.
        assertTrue(AppHarness.visibleText(content).contains(main.getString(R.string.frag_take_picture)));

        // The help tip shows at the drawer's handle on the first opening.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        assertTrue(OlderHomeSteps.clickText(OlderHomeSteps.openDrawer(main), main.getString(R.string.categories)));
        // The category list loads asynchronously. "People" is expected among its entries, and the
        // text is used again below to tell that the list is gone.
        assertTrue(AppHarness.settle(() -> AppHarness.visibleText(content).contains("People"), 10000));
        assertTrue(main.e().a(R.id.content_frame) instanceof CategoryListFragment);

        View drawer = OlderHomeSteps.openDrawer(main);
        // The assertion message names what is counted: the activation entry must appear exactly
        // once, even with the drawer opened a second time.
        assertEquals("the activation item once", 1, ((com.mikepenz.a.a.a_2<com.mikepenz.materialdrawer.d.a.a_2>) main.getDrawer()
                .drawerResult.f()).m.d.stream().filter(item -> item.a() == R.string.activate_account_sms).count());
        assertTrue(OlderHomeSteps.clickText(drawer, main.getString(R.string.popular)));
        // Popular replaces the category list. Requiring "People" to be gone keeps leftover
        // category text from satisfying the wait.
        assertTrue(AppHarness.settle(() -> main.e().a(R.id.content_frame) instanceof StaggeredListFragment
                && !AppHarness.visibleText(content).contains("People"), 10000));

        assertTrue(OlderHomeSteps.clickText(OlderHomeSteps.openDrawer(main), main.getString(R.string.search)));
        assertTrue(AppHarness.settle(() -> main.e().a(R.id.content_frame) instanceof SearchFragment, 10000));
    }

    @Test
    public void aFingerOnAFeedRowReachesIt() {
        Actor bob = FeedSteps.newUser("mainrowbob");
        // post returns the photo's uid, which is used later to read the like count.
        String uid = bob.post("mainrow photo", null);
        Actor alice = FeedSteps.newUser("mainrowalice");
        // Alice follows Bob so that Bob's photo is in her feed.
        alice.follow(bob);
        AppHarness.logIn(AppHarness.launch(), alice.name, AppHarness.PASSWORD);
        MainActivity main = OlderHomeSteps.start(MainActivity.class, new Intent());

        assertTrue(AppHarness.settle(() -> main.findViewById(R.id.feed_item_like) != null, 10000));
        // The first feed row sits below the app bar's bottom edge, so the touch that follows lands
        // on the row and not on the toolbar.
        assertTrue("the retry view's place is below the toolbar",
                main.findViewById(R.id.swipe_refresh_layout).getTop() >= main.findViewById(R.id.appbar).getBottom());
        // Success is judged on the server: the like count for uid must reach 1 within 5 seconds.
        OlderHomeSteps.fingerTap(main.findViewById(R.id.feed_item_like));
        assertTrue("liked on the server", AppHarness.settle(() -> bob.likes(uid) == 1, 5000));
    }

    @Test
    public void aGuestStaysOnTheTopPhotos() {
        FeedSteps.newUser("mainguestbob").post("mainguest photo", null);
        LoginActivity login = OlderHomeSteps.start(LoginActivity.class, new Intent());
        login.findViewById(R.id.guest_button).performClick();
        // Starts MainActivity with the exact intent that the guest button produced.
        MainActivity main = OlderHomeSteps.start(MainActivity.class, shadowOf(login).getNextStartedActivity());

        // Bob's photo must appear for the guest within 10 seconds.
        assertTrue(AppHarness.settle(() -> AppHarness.visibleText(main.findViewById(R.id.content_frame)).contains("mainguest photo"), 10000));
        assertFalse(main.isFinishing());
        // No activity is started, so the guest is not sent to a login screen.
        assertNull("no login asked for", shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void searchTagLinkShowsTheSearchResult() {
        AppHarness.signUp("mainlink");
        // The searchTag link opens a SearchFragment with the search view open and q as the query.
        MainActivity main = OlderHomeSteps.start(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("velvozo://searchTag?q=mainlink")));
        View content = main.findViewById(R.id.content_frame);

        assertTrue(main.e().a(R.id.content_frame) instanceof SearchFragment);
        assertTrue(main.searchView.isOpen);
        // The query from the link is the new user's name, so the users tab must list that account
        // within 10 seconds.
        assertTrue(OlderHomeSteps.clickText(content, main.getString(R.string.users)));
        assertTrue(AppHarness.settle(() -> AppHarness.visibleText(content).contains("Name of mainlink"), 10000));
    }

    @Test
    public void aLinkToAnotherHostOpensOnTheFeed() {
        AppHarness.signUp("mainotherlink");
        // A link with an unhandled host falls back to the feed.
        MainActivity main = OlderHomeSteps.start(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("velvozo://name")));

        assertTrue(main.e().a(R.id.content_frame) instanceof DashboardFragment);
    }

    @Test
    public void backTwiceWithinThreeSecondsLeavesTheFeed() {
        AppHarness.signUp("mainback");
        MainActivity main = OlderHomeSteps.start(MainActivity.class, new Intent());

        main.onBackPressed();
        // The first press only shows the twice_back_exit toast.
        assertEquals(main.getString(R.string.twice_back_exit), ShadowToast.getTextOfLatestToast());
        // A 3.5 second pause, longer than the three-second window in the test name. The condition
        // never holds, so settle simply waits.
        AppHarness.settle(() -> false, 3500);
        // After the window has passed, this press counts as a first press again and does not
        // finish the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // This press follows the previous one at once, within the window, and finishes the
        // activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void pushNoticeOpensTheNotificationsAndForgetsTheStoredOnes() {
        AppHarness.signUp("mainpush");
        SharedPreferences data = RuntimeEnvironment.getApplication().getSharedPreferences("velvozo.data", 0);
        // Stores two pending notices, a count of 2 and text lines separated by CRLF, before the
        // activity starts.
        data.edit().putInt("gcm_last_notifications_count", 2).putString("gcm_last_notifications_text", "a\r\nb").commit();

        // The NOTIFICATIONS ordinal selects the fragment; the next-action value 4 is passed
        // through unchanged.
        MainActivity main = OlderHomeSteps.start(MainActivity.class, new Intent()
                .putExtra("velvozo.intent.EXTRA_FRAGMENT_ID", FragmentType.NOTIFICATIONS.ordinal())
                .putExtra("velvozo.intent.EXTRA_NEXT_ACTION", 4));

        assertTrue(main.e().a(R.id.content_frame) instanceof NotificationsFragment);
        // Opening the notifications removes both keys rather than resetting their values.
        assertFalse(data.contains("gcm_last_notifications_count"));
        assertFalse(data.contains("gcm_last_notifications_text"));
    }
}
