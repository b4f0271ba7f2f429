/*
 * Starts the older browse screen directly by intent for a signed-in user and checks what its
 * content frame shows. A search intent shows search results, and a missing or unusable link shows
 * the dashboard fragment. The drawer and the up button are also checked for where they navigate.
 * Each test signs a fresh user up first so the screen has a session.
 */
package com.velvozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.velvozo.AccountSteps;
import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.OlderHomeSteps;
import com.velvozo.R;
import com.velvozo.app.fragments.DashboardFragment;

import org.junit.Test;

/** The older invite screen, started by intent for a signed-in user. */
public class BrowseActivityTest extends AppTest {

    @Test
    public void searchFindsAUserByName() {
        // The searched account is made and then signed out, so the signed-in searcher and the
        // result are different users.
        OlderHomeSteps.signUpAndOut("browsefound");
        AppHarness.signUp("browseseeker");
        BrowseActivity browse = OlderHomeSteps.start(BrowseActivity.class,
                new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "browsefound"));
        View content = browse.findViewById(R.id.content_frame);

        assertTrue(AppHarness.settle(() -> AppHarness.visibleText(content).contains("Name of browsefound"), 10000));
        // The searcher's own name must not appear, so the list holds only matches for the query.
        assertTrue(!AppHarness.visibleText(content).contains("Name of browseseeker"));
    }

    @Test
    public void withNoExtrasOrALinkToAnotherHostItShowsTheDashboard() {
        AppHarness.signUp("browsedefault");
        BrowseActivity plain = OlderHomeSteps.start(BrowseActivity.class, new Intent());
        assertTrue(plain.e().a(R.id.content_frame) instanceof DashboardFragment);

        BrowseActivity linked = OlderHomeSteps.start(BrowseActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("velvozo://official")));
        assertTrue(linked.e().a(R.id.content_frame) instanceof DashboardFragment);
    }

    @Test
    public void aDrawerItemRunsItsActionAndUpGoesHome() {
        AppHarness.signUp("browsedrawer");
        BrowseActivity browse = OlderHomeSteps.start(BrowseActivity.class, new Intent());
        DrawerLayout layout = browse.getDrawer().drawerResult.getDrawerLayout();
        // Up locks the drawer's handle away; the drawer still slides out.
        layout.openDrawer(Gravity.END);
        AccountSteps.frames(browse, 600);

        // Child 1 of the drawer layout is the sliding panel, so the item's text is searched there
        // rather than in the content.
        assertTrue(OlderHomeSteps.clickText(layout.getChildAt(1), browse.getString(R.string.action_find_friend)));
        assertEquals(FindFriendActivity.class.getName(), shadowOf(browse).getNextStartedActivity().getComponent().getClassName());
        AccountSteps.frames(browse, 600);
        assertFalse(layout.isDrawerOpen(Gravity.END));

        browse.findViewById(R.id.action_bar_menu).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(browse).getNextStartedActivity().getComponent().getClassName());
        // Up goes home by starting the main screen and finishing this one.
        assertTrue(browse.isFinishing());
    }
}
