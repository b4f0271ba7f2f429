/*
 * Logs out through the settings and the confirm dialog, then checks three results. The dashboard
 * hands over to NewLoginActivity and finishes. User no longer reports a signed-in session. A fresh
 * launch also goes to the login screen.
 */
package com.velvozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.velvozo.AccountSteps;
import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.model.User;

import org.junit.Test;

/** A5: logging out from the settings leads to the login screen with the session gone. */
public class LogoutTest extends AppTest {

    @Test
    public void logOut() {
        Activity dashboard = AccountSteps.dashboardOf("a5user");
        assertEquals(DashboardActivity.class, dashboard.getClass());

        AccountSteps.openSettings(dashboard);
        AccountSteps.tapText(dashboard, "Log out");
        AccountSteps.clickDialogButton("Yes");
        // The logout completes asynchronously, so this waits up to 20 seconds for the dashboard to
        // start its next activity before reading it.
        AppHarness.settle(() -> shadowOf(dashboard).peekNextStartedActivity() != null, 20000);

        Activity login = AccountSteps.next(dashboard);
        assertEquals(NewLoginActivity.class, login.getClass());
        assertTrue(dashboard.isFinishing());
        assertFalse(User.IsSignedIn());
        // A new launch must also land on the login screen, so the session is gone beyond the
        // running dashboard.
        assertEquals(NewLoginActivity.class, AppHarness.launch().getClass());
    }
}
