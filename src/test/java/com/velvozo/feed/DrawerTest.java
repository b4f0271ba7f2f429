/*
 * Opens each drawer item in turn on one dashboard and checks the toolbar title and a piece of the
 * screen it shows. It then clicks the header and one of the server's advertise items. The second
 * test builds an advertise item by hand with a type other than a tag, hands it to the dashboard,
 * and asserts that no activity was started.
 */
package com.velvozo.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.FeedSteps;
import com.velvozo.FeedSteps.Actor;
import com.velvozo.R;
import com.velvozo.app.DashboardActivity;
import com.velvozo.app.NewProfileActivity;
import com.velvozo.model.AdvertiseInfo;

import org.junit.Test;

/** A14: the drawer's items lead to their screens under their titles; its header to the own profile; an advertise item to its link. */
public class DrawerTest extends AppTest {

    @Test
    public void drawerItemsHeaderAndAdvertiseItem() {
        Actor bob = FeedSteps.newUser("a14bob");
        bob.post("a14 evening #sunset", null);
        DashboardActivity home = FeedSteps.home(FeedSteps.newUser("a14alice"));

        FeedSteps.drawer(home, "Categories");
        assertEquals("Categories", FeedSteps.title(home));
        assertTrue(FeedSteps.screen(home).contains("Nature"));

        FeedSteps.drawer(home, "Settings");
        assertEquals("Settings", FeedSteps.title(home));
        assertTrue(FeedSteps.screen(home).contains("Edit profile"));

        FeedSteps.drawer(home, "Home");
        assertEquals("Home", FeedSteps.title(home));
        assertTrue(home.findViewById(R.id.popularsParent).isShown());

        FeedSteps.drawer(home, "Search");
        assertTrue(home.findViewById(R.id.searchTextView).isShown());

        // The header: the user's picture above the user's name.
        home.findViewById(R.id.action_bar_menu).performClick();
        android.view.View name = FeedSteps.findText(home.getWindow().getDecorView(), "a14alice");
        ((android.view.ViewGroup) name.getParent()).getChildAt(1).performClick();
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(NewProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("a14alice", profile.getStringExtra("velvozo.intent.EXTRA_USERNAME"));

        // The server's advertise items: a tag opens the search for it.
        FeedSteps.drawer(home, "#sunset");
        DashboardActivity tag = FeedSteps.next(home);
        AppHarness.settle(() -> FeedSteps.screen(tag).contains("a14 evening"), 3000);
        assertTrue(FeedSteps.screen(tag), FeedSteps.screen(tag).contains("a14 evening #sunset"));
    }

    @Test
    public void anAdvertiseItemOfAnotherTypeOpensNothing() {
        DashboardActivity home = FeedSteps.home(FeedSteps.newUser("a14carl"));
        // Like a device, the host fails a start that no screen answers.
        shadowOf(home.getApplication()).checkActivities(true);
        // AdvertiseItem is an inner class, so it is made from an AdvertiseInfo instance.
        AdvertiseInfo.AdvertiseItem item = new AdvertiseInfo().new AdvertiseItem();
        item.itemid = "a14carl";
        item.type = "name";
        item.title = "Carl";

        home.deliver(R.string.dynamic_drawer_item, item);
        // Passing means the item started nothing, neither recorded nor thrown.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
