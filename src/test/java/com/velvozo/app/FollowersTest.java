/*
 * Exercises follow requests to a private account end to end, with native graphics. requests builds
 * the fixture: the owner goes private and logs out, then each asker signs up, taps follow on the
 * owner's profile and logs out. The owner then logs in again and opens the request list from the
 * toolbar. The tests find rows by username with row from PostingSteps and act on their buttons,
 * waiting for each row to leave the list.
 */
package com.velvozo.app;

import static com.velvozo.PostingSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.velvozo.AccountSteps;
import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** A30: a private account approves one follow request, rejects another and removes a follower. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FollowersTest extends AppTest {

    @Test
    public void approveOneRequestRejectAnotherAndRemoveAFollower() throws Exception {
        // The owner's toolbar offers the requests; one is approved, the other rejected.
        DashboardActivity home = requests("a30owner", "a30first", "a30second");
        // Rows are searched for from the window's decor view, which holds the whole view tree of
        // the screen.
        View root = home.getWindow().getDecorView();
        row(root, "a30first").findViewById(R.id.accept).performClick();
        // Each click is followed by a wait for the row to disappear, so the next click never
        // targets a list that is still being updated.
        AppHarness.settle(() -> row(root, "a30first") == null, 5000);
        row(root, "a30second").findViewById(R.id.decline).performClick();
        AppHarness.settle(() -> row(root, "a30second") == null, 5000);

        // The own profile's followers: the approved one, with a Remove button that removes it.
        Activity own = profile(home, "a30owner");
        // Opens the followers list from the owner's own profile.
        click(own, "Followers");
        View ownRoot = own.getWindow().getDecorView();
        AppHarness.settle(() -> row(ownRoot, "a30first") != null, 5000);
        // The rejected asker must not appear among the followers.
        assertNull(row(ownRoot, "a30second"));
        // On one's own followers list the reject button reads "Remove".
        Button remove = row(ownRoot, "a30first").findViewById(R.id.reject);
        assertEquals("Remove", remove.getText().toString());
        remove.performClick();
        // Here the result of settle is asserted, so the test fails if the row is still there after
        // 5 seconds.
        assertTrue(AppHarness.settle(() -> row(ownRoot, "a30first") == null, 5000));
    }

    @Test
    public void twoRequestsApprovedBeforeTheFirstReplyBothLeaveTheList() throws Exception {
        DashboardActivity home = requests("a30quick", "a30one", "a30two");
        View root = home.getWindow().getDecorView();
        // The newest request is on top. The second tap comes once the server has taken the first,
        // before the app has its reply.
        row(root, "a30two").findViewById(R.id.accept).performClick();
        // Polls the server as a30two up to 200 times, 50 ms apart (about 10 seconds), until
        // a30quick's profile reports followStatus "yes".
        for (int i = 0; i < 200 && !"yes".equals(AccountSteps.act("a30two", "profile/username/a30quick/")
                .getAsJsonObject("profile").get("followStatus").getAsString()); i++) Thread.sleep(50);
        // Both rows must leave the list, even though the first reply arrives while the second
        // approval is in flight.
        row(root, "a30one").findViewById(R.id.accept).performClick();
        assertTrue(AppHarness.settle(() -> row(root, "a30one") == null && row(root, "a30two") == null, 5000));
    }

    /** The private owner's follow requests from these askers, opened from the owner's toolbar. */
    private static DashboardActivity requests(String owner, String... askers) throws Exception {
        // The owner must already exist with a dashboard before going private, since the askers
        // look up its profile.
        DashboardActivity first = dashboard(owner);
        goPrivate(first, owner);
        logOut(first);
        for (String asker : askers) {
            // Each asker is a new account signed in on this device, so the follow tap below is
            // sent as that user.
            AppHarness.signUp(asker);
            DashboardActivity home = (DashboardActivity) AppHarness.launch();
            Activity profile = profile(home, owner);
            profile.findViewById(R.id.profile_follow_btn).performClick();
            // A condition that never holds turns settle into a plain 1.5 second pause, giving the
            // follow request time to reach the server before logging out.
            AppHarness.settle(() -> false, 1500);
            logOut(home);
        }
        // Logs the owner back in, then launches again to get the dashboard.
        AppHarness.logIn(AppHarness.launch(), owner, AppHarness.PASSWORD);
        DashboardActivity home = (DashboardActivity) AppHarness.launch();
        // Waits up to 5 seconds for the requests icon to show before clicking it.
        AppHarness.settle(() -> home.findViewById(R.id.follow_requests_icon).isShown(), 5000);
        home.findViewById(R.id.follow_requests_icon).performClick();
        View root = home.getWindow().getDecorView();
        // Waits for the last asker's row, the newest request, before handing the screen to the
        // test.
        AppHarness.settle(() -> row(root, askers[askers.length - 1]) != null, 5000);
        return home;
    }
}
