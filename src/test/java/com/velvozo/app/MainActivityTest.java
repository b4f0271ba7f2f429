package com.velvozo.app;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.OlderHomeSteps;
import com.velvozo.R;
import com.velvozo.app.fragments.CategoryListFragment;
import com.velvozo.app.fragments.DashboardFragment;
import com.velvozo.app.fragments.SearchFragment;
import com.velvozo.app.fragments.StaggeredListFragment;

import org.junit.Test;

/** The older home screen, started by intent (as LoginActivity and the push notices start it) for a signed-in user. */
public class MainActivityTest extends AppTest {

    @Test
    public void opensOnTheFeedAndItsDrawerReachesCategoriesAndPopular() {
        AppHarness.signUp("mainfeed");
        MainActivity main = OlderHomeSteps.start(MainActivity.class, new Intent());
        View content = main.findViewById(R.id.content_frame);
        // A new user's feed is empty and offers its shortcuts.
        assertTrue(main.e().a(R.id.content_frame) instanceof DashboardFragment);
        assertTrue(AppHarness.visibleText(content).contains(main.getString(R.string.frag_take_picture)));

        assertTrue(OlderHomeSteps.clickText(OlderHomeSteps.openDrawer(main), main.getString(R.string.categories)));
        assertTrue(AppHarness.settle(() -> AppHarness.visibleText(content).contains("People"), 5000));
        assertTrue(main.e().a(R.id.content_frame) instanceof CategoryListFragment);

        assertTrue(OlderHomeSteps.clickText(OlderHomeSteps.openDrawer(main), main.getString(R.string.popular)));
        assertTrue(AppHarness.settle(() -> main.e().a(R.id.content_frame) instanceof StaggeredListFragment
                && !AppHarness.visibleText(content).contains("People"), 5000));
    }

    @Test
    public void searchTagLinkShowsTheSearchResult() {
        AppHarness.signUp("mainlink");
        MainActivity main = OlderHomeSteps.start(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("velvozo://searchTag?q=mainlink")));
        View content = main.findViewById(R.id.content_frame);

        assertTrue(main.e().a(R.id.content_frame) instanceof SearchFragment);
        assertTrue(main.searchView.isOpen);
        assertTrue(OlderHomeSteps.clickText(content, main.getString(R.string.users)));
        assertTrue(AppHarness.settle(() -> AppHarness.visibleText(content).contains("Name of mainlink"), 5000));
    }
}
