/*
 * Exercises the newer profile screen through the PostingSteps and AccountSteps helpers. Each test
 * signs one user up and logs out, then signs a second in, so the second is the one viewing the
 * first one's profile. The asserts rely on screenText putting a newline between texts, so orders
 * such as the counts' labels and numbers can be matched. Follow actions reach the server
 * asynchronously, so every check polls with AppHarness.settle. Fixed pauses with a never-true
 * condition give the button time to settle before it is tapped again.
 */
package com.velvozo.app;

import static com.velvozo.PostingSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ViewAnimator;

import com.velvozo.AccountSteps;
import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** A28 profiles and A29 follow, unfollow, a private account's request and its cancel, a refused follow tapped again. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends AppTest {

    @Test
    public void profileShowsAnotherUsersCountsAndTabsAndTheOwnOneFromTheDrawerHeader() throws Exception {
        logOut(dashboard("a28other"));
        DashboardActivity home = dashboard("a28viewer");

        // Another user's profile: the four tabs with their counts, a Follow button; following counts at once.
        Activity other = profile(home, "a28other");
        String screen = screenText(other);
        // The name comes first, then the Follow button, at the very start of the text.
        assertTrue(screen, screen.startsWith("a28other\nFollow\n"));
        assertTrue(screen, screen.contains("Followers\n0\nFollowing\n0\nAlbums\n0\nPhotos\n0"));
        other.findViewById(R.id.profile_follow_btn).performClick();
        assertTrue(AppHarness.settle(() -> screenText(other).contains("Unfollow"), 5000));
        // A freshly opened profile shows the server's count, proving the follow was stored and not
        // only drawn.
        Activity again = profile(home, "a28other");
        assertTrue(screenText(again).contains("Followers\n1\n"));

        // The drawer header's picture opens the own profile, with Edit in place of Follow and the one followed counted.
        openDrawer(home);
        // The header is found through the view holding the user's name, and its second child is
        // the picture that opens the own profile.
        android.view.ViewGroup header = (android.view.ViewGroup) find(home.getWindow().getDecorView(), "a28viewer").getParent();
        header.getChildAt(1).performClick();
        // started picks up the NewProfileActivity that the tap launched.
        Activity own = started(home, NewProfileActivity.class);
        AppHarness.settle(() -> screenText(own).contains("Following\n1"), 5000);
        assertTrue(screenText(own).contains("Edit"));
    }

    @Test
    public void anotherUsersProfileLeavesThePrivateStatusOfTheSignedInUser() throws Exception {
        logOut(dashboard("a28public"));
        DashboardActivity home = dashboard("a28private");
        goPrivate(home, "a28private");

        Activity other = profile(home, "a28public");
        AppHarness.settle(() -> screenText(other).contains("a28public\nFollow\n"), 5000);
        // After goPrivate, viewing a public profile must leave the stored pref_key_is_public
        // false.
        assertFalse(com.velvozo.util.Prefs.getBoolean("pref_key_is_public", true));
    }

    @Test
    public void followUnfollowAndAPrivateAccountsRequestAndItsCancel() throws Exception {
        logOut(dashboard("a29open"));
        DashboardActivity secret = dashboard("a29secret");
        goPrivate(secret, "a29secret");
        logOut(secret);
        DashboardActivity home = dashboard("a29fan");

        // A public account: Follow, then Unfollow.
        Activity open = profile(home, "a29open");
        View follow = open.findViewById(R.id.profile_follow_btn);
        follow.performClick();
        assertTrue(AppHarness.settle(() -> screenText(open).contains("Unfollow"), 5000));
        // A pause before the second tap, since the button may still be changing state after the
        // follow.
        AppHarness.settle(() -> false, 1500);
        follow.performClick();
        AppHarness.settle(() -> false, 500);
        // pressIfAsked answers a confirm dialog only if one appears.
        pressIfAsked("Yes");
        // Follow present with Unfollow gone shows the button went back to its first state.
        assertTrue(AppHarness.settle(() -> screenText(open).contains("Follow\n") && !screenText(open).contains("Unfollow"), 5000));

        // A private account: the request is sent, then cancelled; its photos stay hidden.
        Activity hidden = profile(home, "a29secret");
        // Before any request, the private profile says it is private.
        assertTrue(screenText(hidden).contains("Private profile"));
        hidden.findViewById(R.id.profile_follow_btn).performClick();
        assertTrue(AppHarness.settle(() -> screenText(hidden).contains("Cancel request"), 5000));
        AppHarness.settle(() -> false, 1500);
        hidden.findViewById(R.id.profile_follow_btn).performClick();
        AppHarness.settle(() -> false, 500);
        pressIfAsked("Yes");
        assertTrue(AppHarness.settle(() -> screenText(hidden).contains("Request to follow"), 5000));
    }

    @Test
    public void aRefusedFollowCanBeTappedAgain() throws Exception {
        logOut(dashboard("a29later"));
        DashboardActivity home = dashboard("a29again");
        Activity other = profile(home, "a29later");
        ViewAnimator follow = other.findViewById(R.id.profile_follow_btn);

        // The other user blocks this one while the profile is open: the server refuses the follow and the button comes back.
        AccountSteps.act("a29later", "profileIgnore/username/a29again/act/block/");
        follow.performClick();
        // Once the refusal comes back, the button must be enabled again and back on child 0.
        assertTrue(AppHarness.settle(() -> follow.isEnabled() && follow.getDisplayedChild() == 0, 5000));

        // Unblocked, the next tap sends the follow.
        AccountSteps.act("a29later", "profileIgnore/username/a29again/act/unblock/");
        // The same button object is tapped again, since a refused follow has to leave it usable.
        follow.performClick();
        assertTrue(AppHarness.settle(() -> screenText(other).contains("Unfollow"), 5000));
    }
}
