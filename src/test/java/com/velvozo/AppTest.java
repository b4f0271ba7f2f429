/*
 * Base class for the app's Robolectric tests. Before each test it points the proxy at this
 * sandbox's server, and after each test it clears static state through AppHarness.reset.
 */
package com.velvozo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Base of the app's Robolectric tests: the proxy points at the stand-in server; after each test the harness forgets the app's singletons. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Test classes of another graphics mode run in another sandbox, with its own harness and
     * server: the JVM's proxy must point at the one this test reads.
     */
    @Before
    public void pointProxyAtThisSandboxsServer() {
        AppHarness.server().useAsProxy();
    }

    @After
    public void resetSingletons() throws Exception {
        // Runs even after a failed test, so the next test starts clean.
        AppHarness.reset();
    }
}
