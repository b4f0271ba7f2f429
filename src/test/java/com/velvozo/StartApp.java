/*
 * Starts the app the way a user would and reports the first screen. The harness brings up the
 * server and launches the launcher activity. The test then prints the activity's class, the
 * server's loopback port, the screen's visible text and the path of a screenshot saved as start.
 */
package com.velvozo;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the stand-in server on a free loopback port, then the app under Robolectric through
 * its Application class and the launcher activity of the manifest. Prints the screen's text and
 * writes a PNG of it. Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = AppHarness.launch();
        System.out.println("== " + screen.getClass().getSimpleName() + " (server on 127.0.0.1:" + AppHarness.server().port() + ")");
        // The decor view is the window's root, so the text covers the whole window, not only the
        // content view.
        System.out.print(AppHarness.visibleText(screen.getWindow().getDecorView()));
        System.out.println("== screenshot: " + AppHarness.screenshot(screen, "start").getAbsolutePath());
    }
}
