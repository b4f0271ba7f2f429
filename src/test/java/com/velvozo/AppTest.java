package com.velvozo;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Base of the app's Robolectric tests: after each test the harness forgets the app's singletons. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @After
    public void resetSingletons() throws Exception {
        AppHarness.reset();
    }
}
