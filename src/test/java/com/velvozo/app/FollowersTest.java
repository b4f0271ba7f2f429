package com.velvozo.app;

import static com.velvozo.PostingSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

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
        DashboardActivity owner = dashboard("a30owner");
        goPrivate(owner, "a30owner");
        logOut(owner);
        for (String asker : new String[]{"a30first", "a30second"}) {
            AppHarness.signUp(asker);
            DashboardActivity home = (DashboardActivity) AppHarness.launch();
            Activity profile = profile(home, "a30owner");
            profile.findViewById(R.id.profile_follow_btn).performClick();
            AppHarness.settle(() -> false, 1500);
            logOut(home);
        }

        // The owner's toolbar offers the requests; one is approved, the other rejected.
        AppHarness.logIn(AppHarness.launch(), "a30owner", AppHarness.PASSWORD);
        DashboardActivity home = (DashboardActivity) AppHarness.launch();
        AppHarness.settle(() -> home.findViewById(R.id.follow_requests_icon).isShown(), 5000);
        home.findViewById(R.id.follow_requests_icon).performClick();
        View root = home.getWindow().getDecorView();
        AppHarness.settle(() -> row(root, "a30second") != null, 5000);
        row(root, "a30first").findViewById(R.id.accept).performClick();
        AppHarness.settle(() -> row(root, "a30first") == null, 5000);
        row(root, "a30second").findViewById(R.id.decline).performClick();
        AppHarness.settle(() -> row(root, "a30second") == null, 5000);

        // The own profile's followers: the approved one, with a Remove button that removes it.
        Activity own = profile(home, "a30owner");
        click(own, "Followers");
        View ownRoot = own.getWindow().getDecorView();
        AppHarness.settle(() -> row(ownRoot, "a30first") != null, 5000);
        assertNull(row(ownRoot, "a30second"));
        Button remove = row(ownRoot, "a30first").findViewById(R.id.reject);
        assertEquals("Remove", remove.getText().toString());
        remove.performClick();
        assertTrue(AppHarness.settle(() -> row(ownRoot, "a30first") == null, 5000));
    }
}
