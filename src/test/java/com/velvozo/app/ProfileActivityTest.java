/*
 * Starts the older profile screen by intent to show another user, and checks the header and the
 * counts it loads from the server. It then checks that tapping the follower counter shows the
 * followers list. The order of setup matters: pfStar signs up first, then pfFan signs up, signs in
 * and follows pfStar, so the viewer is pfFan and pfStar's follower count is 1.
 */
package com.velvozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.OlderAccountSteps;
import com.velvozo.R;
import com.velvozo.app.fragments.UserListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** B12: the older profile screen, started by intent, shows another user's name and counts. */
public class ProfileActivityTest extends AppTest {

    private static String text(ProfileActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAnotherUsersNameAndCounts() {
        OlderAccountSteps.signUp("pfStar", "pfstar@mail.example");
        OlderAccountSteps.signUpAndIn("pfFan");
        OlderAccountSteps.follow("pfStar");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)
                .putExtra("velvozo.intent.EXTRA_USERNAME", "pfStar")
                .putExtra("velvozo.intent.EXTRA_SREEN_TITLE", "Name of pfStar");
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();

        // A follower count of 1 is the sign the server's answer has arrived, so the other counts
        // are read only after it.
        assertTrue(AppHarness.settle(() -> "1".equals(text(screen, R.id.user_detail_follower_count)), 30000));
        assertEquals("Name of pfStar", text(screen, R.id.titleText));
        assertEquals("0", text(screen, R.id.user_detail_following_count));
        assertEquals("0", text(screen, R.id.user_detail_post_count));
        assertEquals("0", text(screen, R.id.user_detail_album_count));

        // The follower counter swaps the list below the header for the followers.
        screen.findViewById(R.id.user_detail_follower_count_lin_layout).performClick();
        assertTrue(AppHarness.settle(() -> AppHarness.visibleText(screen.findViewById(R.id.profile_frame_container)).contains("Name of pfFan"), 30000));
        // The fragment now in profile_frame_container must be a UserListFragment.
        assertTrue(screen.b_().a(R.id.profile_frame_container) instanceof UserListFragment);
    }
}
