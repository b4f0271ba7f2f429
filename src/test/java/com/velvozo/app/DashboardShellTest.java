/*
 * Drives the newer DashboardActivity through Robolectric against the test server that AppHarness
 * and AccountSteps provide. badges sets up follows and a switch to private with direct server
 * actions, then logs in and reads the toolbar badges. deepLinks starts the dashboard with VIEW
 * intents and checks the type and arguments of the fragment in content_frame. doubleBack presses
 * back twice. Each test uses usernames of its own, so its server state is separate from the other
 * tests.
 */
package com.velvozo.app;

import static com.velvozo.AccountSteps.screenText;
import static com.velvozo.AccountSteps.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvozo.AccountSteps;
import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.R;
import com.velvozo.app.fragments.DashboardFragment;
import com.velvozo.app.fragments.ProfilePhotosFragment;
import com.velvozo.app.fragments.SearchFragment;
import com.velvozo.app.fragments.UserListFragment;
import com.velvozo.model.RequestType;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A10, A15, A16: the dashboard's toolbar badges, its deep links and the double back to leave. */
public class DashboardShellTest extends AppTest {

    /**
     * Returns the badge text only when both the toolbar item and its badge view are shown, and ""
     * otherwise, so a hidden badge compares as empty rather than as whatever text is left in the
     * TextView.
     */
    private static String badge(Activity dashboard, int item) {
        View badge = dashboard.findViewById(item).findViewById(R.id.menu_badge_text);
        return dashboard.findViewById(item).isShown() && badge.isShown() ? ((TextView) badge).getText().toString() : "";
    }

    @Test
    public void badges() {
        AccountSteps.registerElsewhere("a10user");
        // Three other accounts are registered. a10fan follows while a10user is still public;
        // a10ask1 and a10ask2 follow after the switch below.
        for (String other : new String[]{"a10fan", "a10ask1", "a10ask2"}) AccountSteps.registerElsewhere(other);
        AccountSteps.act("a10fan", "profileFollow/username/a10user/act/follow/");
        // The order of these actions matters. Only the follows made after the account goes private
        // can stay pending, which matches the "2" expected on follow_requests_icon.
        AccountSteps.act("a10user", "profileEditIsPublic/type/private/");
        AccountSteps.act("a10ask1", "profileFollow/username/a10user/act/follow/");
        AccountSteps.act("a10ask2", "profileFollow/username/a10user/act/follow/");
        AccountSteps.confirmNumberElsewhere("a10user", "+989121110010");

        Activity dashboard = AppHarness.logIn(AppHarness.launch(), "a10user", AppHarness.PASSWORD);
        // Badges fill in asynchronously after login, so this waits up to 20 seconds for the
        // notification count. The result of settle is not checked here; a timeout shows up as a
        // mismatch in the assertEquals below.
        AppHarness.settle(() -> badge(dashboard, R.id.notifications_icon).equals("3"), 20000);

        assertEquals("3", badge(dashboard, R.id.notifications_icon));
        assertEquals("2", badge(dashboard, R.id.follow_requests_icon));
        // Every badge item must have its icon drawable set, including uploading_icon, whose count
        // is not checked.
        assertNotNull(((ImageView) dashboard.findViewById(R.id.notifications_icon).findViewById(R.id.menu_badge_icon)).getDrawable());
        assertNotNull(((ImageView) dashboard.findViewById(R.id.follow_requests_icon).findViewById(R.id.menu_badge_icon)).getDrawable());
        assertNotNull(((ImageView) dashboard.findViewById(R.id.uploading_icon).findViewById(R.id.menu_badge_icon)).getDrawable());
    }

    /**
     * Both deepLinks and doubleBack check this result against fragment classes and fragment
     * arguments.
     */
    private static Fragment shown(Activity dashboard) {
        return ((DashboardActivity) dashboard).b_().a(R.id.content_frame);
    }

    /**
     * Sets the class explicitly on the VIEW intent, so the link goes to DashboardActivity without
     * depending on intent filter resolution.
     */
    private static Activity open(String link) {
        return AccountSteps.open(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClass(RuntimeEnvironment.getApplication(), DashboardActivity.class));
    }

    @Test
    public void deepLinks() {
        // Sets up a15user's dashboard first, so the links below open for that account.
        AccountSteps.dashboardOf("a15user");

        // The link's host picks the fragment and its q parameter ends up in the arguments. profile
        // puts it in EXTRA_USERNAME, and searchTag puts it in EXTRA_SEARCH_QUERY.
        Fragment profile = shown(open("velvozo://profile?q=a15user"));
        assertTrue(profile instanceof ProfilePhotosFragment);
        assertEquals("a15user", profile.getArguments().getString("velvozo.intent.EXTRA_USERNAME"));

        Fragment search = shown(open("velvozo://searchTag?q=sunset"));
        assertTrue(search instanceof SearchFragment);
        assertEquals("sunset", search.getArguments().getString("velvozo.intent.EXTRA_SEARCH_QUERY"));

        // The cat link keeps a DashboardFragment but sets the request type to CATEGORY_PHOTOS. The
        // type is compared by ordinal because it is stored as an int. q arrives as the category id
        // string "1"; title is not checked.
        Activity category = open("velvozo://cat?q=1&title=Nature");
        assertTrue(shown(category) instanceof DashboardFragment);
        assertEquals(RequestType.CATEGORY_PHOTOS.ordinal(), shown(category).getArguments().getInt("velvozo.intent.EXTRA_REQUEST_TYPE"));
        assertEquals("1", shown(category).getArguments().getString("velvozo.intent.EXTRA_CATEGORY_ID"));

        // official takes no parameters and yields a UserListFragment with the PROFILE_OFFICIAL
        // request type.
        Fragment official = shown(open("velvozo://official"));
        assertTrue(official instanceof UserListFragment);
        assertEquals(RequestType.PROFILE_OFFICIAL.ordinal(), official.getArguments().getInt("velvozo.intent.EXTRA_REQUEST_TYPE"));
    }

    @Test
    public void doubleBack() {
        Activity dashboard = AccountSteps.dashboardOf("a16user");
        assertTrue(shown(dashboard) instanceof DashboardFragment);

        // The first press on the dashboard fragment only shows the exit prompt. The wait allows up
        // to 20 seconds, and on failure the screen text becomes the assertion message.
        dashboard.onBackPressed();
        assertTrue(screenText(dashboard), shows(dashboard, "Press back again to exit", 20000));
        assertFalse(dashboard.isFinishing());

        // The second press follows at once, with no pause, and finishes the activity.
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }
}
