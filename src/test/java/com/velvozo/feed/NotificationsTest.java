/*
 * Checks that the notifications list shows another user's follow, like and comment in its own
 * sentences. A tap on a like row opens the photo details, and a tap on a follow row starts that
 * user's profile. Bob acts on alice's photo through the server first, then alice opens home and
 * the notifications icon. The row helper turns a piece of text into the tappable list row that
 * holds it.
 */
package com.velvozo.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.FeedSteps;
import com.velvozo.FeedSteps.Actor;
import com.velvozo.R;
import com.velvozo.app.DashboardActivity;
import com.velvozo.app.NewProfileActivity;
import com.velvozo.app.PhotoDetailsActivity;

import org.junit.Test;
import org.robolectric.Shadows;

/** A21: another user's follow, like and comment are listed, and a tap on a row routes to the photo or the user. */
public class NotificationsTest extends AppTest {

    @Test
    public void notificationsListOtherUsersActionsAndRowsRoute() {
        Actor alice = FeedSteps.newUser("a21alice"), bob = FeedSteps.newUser("a21bob");
        String uid = alice.post("a21 garden", null);
        bob.follow(alice);
        bob.like(uid);
        bob.comment(uid, "a21 lovely");
        DashboardActivity home = FeedSteps.home(alice);

        home.findViewById(R.id.notifications_icon).performClick();
        // The result is not asserted here; the poll only waits until the list has loaded, and the
        // assertion below reads the screen.
        AppHarness.settle(() -> FeedSteps.screen(home).contains("liked your photo"), 3000);
        String shown = FeedSteps.screen(home);
        assertTrue(shown, shown.contains("Name of a21bob started following you") && shown.contains("Name of a21bob liked your photo")
                && shown.contains("Name of a21bob commented on your photo: a21 lovely"));

        row(home, "Name of a21bob liked your photo").performClick();
        // FeedSteps.next returns the activity that home started for the tapped row.
        Activity photo = FeedSteps.next(home);
        assertEquals(PhotoDetailsActivity.class, photo.getClass());
        AppHarness.settle(() -> FeedSteps.screen(photo).contains("a21 garden"), 3000);
        assertTrue(FeedSteps.screen(photo), FeedSteps.screen(photo).contains("a21 garden"));

        row(home, "Name of a21bob started following you").performClick();
        // The profile is only checked by the intent it was started with; no activity is built for
        // it.
        Intent profile = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(NewProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("a21bob", profile.getStringExtra("velvozo.intent.EXTRA_USERNAME"));
    }

    /**
     * Climbs from the view that shows the text up to the RecyclerView's direct child, the row's
     * item view, which is the view that takes a row's click.
     */
    static View row(Activity activity, String text) {
        View v = FeedSteps.findText(activity.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
