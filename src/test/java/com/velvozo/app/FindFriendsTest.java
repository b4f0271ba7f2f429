/*
 * Covers the find-friends screen that a freshly registered account gets on its first login through
 * the launcher. findFriends walks both ViewPager pages, reading the activation code from the test
 * server. It then grants contact access and follows the hand-off to the dashboard's contact list,
 * checking the grant on the server as well. skipGoesToTheDashboard leaves at once through the skip
 * button.
 */
package com.velvozo.app;

import static com.velvozo.AccountSteps.page;
import static com.velvozo.AccountSteps.screenText;
import static com.velvozo.AccountSteps.shows;
import static com.velvozo.AccountSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.velvozo.AccountSteps;
import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.R;
import com.velvozo.app.fragments.UserListFragment;
import com.velvozo.model.RequestType;

import org.junit.Test;

/** A41: find friends after the first login: number, code, contact access, then the contacts in the app; or skip. */
public class FindFriendsTest extends AppTest {

    @Test
    public void findFriends() {
        AccountSteps.registerElsewhere("a41user");
        Activity screen = AppHarness.logIn(AppHarness.launch(), "a41user", AppHarness.PASSWORD);
        // A first login lands on FindFriendActivity rather than on the dashboard.
        assertEquals(FindFriendActivity.class, screen.getClass());

        ((EditText) page(screen, 0).findViewById(R.id.edit_mobile)).setText("09121110041");
        tap(screen.findViewById(R.id.doneSlideButton));
        // Sending the number moves the pager to page 1 once the server answers. The wait is needed
        // because the code can only be read after that.
        AppHarness.settle(() -> ((FindFriendActivity) screen).mViewPager.getCurrentItem() == 1, 20000);
        // Reads the code the test server issued for this number, so no message has to be received.
        String code = AppHarness.server().lastActivationCode("+989121110041");
        ((EditText) page(screen, 1).findViewById(R.id.edit_mobile)).setText(code);
        tap(screen.findViewById(R.id.doneSlideButton));
        assertTrue(screenText(screen), shows(screen, "Access to contacts", 20000));
        // Accepts the contact access dialog, after which the activity hands over to the dashboard.
        AccountSteps.clickDialogButton("OK");

        Activity dashboard = AccountSteps.next(screen);
        assertTrue(screen.isFinishing());
        // The list fragment is attached asynchronously, so the wait covers both the activity class
        // and the UserListFragment in content_frame.
        AppHarness.settle(() -> dashboard.getClass() == DashboardActivity.class
                && ((DashboardActivity) dashboard).b_().a(R.id.content_frame) instanceof UserListFragment, 20000);
        UserListFragment list = (UserListFragment) ((DashboardActivity) dashboard).b_().a(R.id.content_frame);
        // PROFILE_MOBILE_REL is compared by ordinal because the request type is passed as an int
        // argument.
        assertEquals(RequestType.PROFILE_MOBILE_REL.ordinal(), list.getArguments().getInt("velvozo.intent.EXTRA_REQUEST_TYPE"));
        assertTrue(screenText(dashboard), shows(dashboard, "My contacts in Velvozo", 20000));
        // Checks the server side too: a41user's contact access status must read "yes".
        assertEquals("yes", AccountSteps.act("a41user", "contactAccessGet/").getAsJsonObject("contactaccessget")
                .get("contactaccess_status").getAsString());
    }

    @Test
    public void skipGoesToTheDashboard() {
        AccountSteps.registerElsewhere("a41skip");
        Activity screen = AppHarness.logIn(AppHarness.launch(), "a41skip", AppHarness.PASSWORD);

        tap(screen.findViewById(R.id.skipIntroButton));

        assertTrue(screen.isFinishing());
        // Skipping finishes the screen and starts DashboardActivity directly, with none of the
        // number steps.
        assertEquals(DashboardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
