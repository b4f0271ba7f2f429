package com.velvozo.app;

import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.content.Intent;
import android.view.View;

import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.OlderHomeSteps;
import com.velvozo.R;

import org.junit.Test;

/** The older invite screen, started by intent for a signed-in user. */
public class BrowseActivityTest extends AppTest {

    @Test
    public void searchFindsAUserByName() {
        OlderHomeSteps.signUpAndOut("browsefound");
        AppHarness.signUp("browseseeker");
        BrowseActivity browse = OlderHomeSteps.start(BrowseActivity.class,
                new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "browsefound"));
        View content = browse.findViewById(R.id.content_frame);

        assertTrue(AppHarness.settle(() -> AppHarness.visibleText(content).contains("Name of browsefound"), 10000));
        assertTrue(!AppHarness.visibleText(content).contains("Name of browseseeker"));
    }
}
