/*
 * Publishes a release on the test server, opens the dashboard and runs the download service it
 * starts, then waits for the update dialog that shows the change log. The forced release sits one
 * version further than the optional one. The @After method withdraws either, so later tests see no
 * offer.
 */
package com.velvozo.app;

import static com.velvozo.AccountSteps.screenText;
import static com.velvozo.AccountSteps.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.velvozo.AccountSteps;
import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.services.UpdateDownloadService;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A11: a newer release is offered, downloaded and installed; a forced one closes the app when refused. */
public class UpdateTest extends AppTest {
    /** The app's own version, the third field of its User-agent. */
    private static final int APP_VERSION = 9411011;

    @After
    public void withdrawRelease() {
        AppHarness.server().publishRelease(0, false, null, null);
    }

    private static Activity dashboardOffered(String user, boolean force, String changeLog) {
        // For example, an optional release is 9411012 and a forced one 9411013, and the package
        // bytes are "package of " plus the change log, which the install test reads back.
        AppHarness.server().publishRelease(APP_VERSION + (force ? 2 : 1), force, changeLog, ("package of " + changeLog).getBytes());
        // Granted before the dashboard opens, so the downloaded package can be saved to storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity dashboard = AccountSteps.dashboardOf(user);
        assertEquals(DashboardActivity.class, dashboard.getClass());
        AccountSteps.runStartedService(UpdateDownloadService.class);
        assertTrue(screenText(dashboard), shows(dashboard, changeLog, 20000));
        assertTrue(screenText(dashboard).contains("Update available"));
        return dashboard;
    }

    @Test
    public void update() throws Exception {
        Activity dashboard = dashboardOffered("a11user", false, "Sharper photos");

        AccountSteps.clickDialogButton("Install");

        Intent install = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file the install intent points at must hold exactly the bytes the server published.
        assertEquals("package of Sharper photos", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath())));
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void refusedForcedUpdateClosesTheApp() {
        Activity dashboard = dashboardOffered("a11force", true, "Must have");
        AccountSteps.clickDialogButton("Cancel");
        assertTrue(dashboard.isFinishing());
    }
}
