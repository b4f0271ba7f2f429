/*
 * Checks blocking from a profile by its effect on search. One user signs up and out; another signs
 * in, searches for them, blocks and unblocks through the profile's more menu, and searches again
 * after each step. The block item keeps its title either way, and the confirm dialog's question
 * shows which state the server now holds. Finally the share item's chooser is opened and the
 * shared text is checked for the profile link.
 */
package com.velvozo.app;

import static com.velvozo.PostingSteps.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.FeedSteps;
import com.velvozo.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

/** A31: blocking a user from their profile's menu hides them from search, unblocking shows them again; the profile's link can be shared. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlockTest extends AppTest {

    @Test
    public void blockHidesTheUserFromSearchUnblockAndShareTheProfileLink() throws Exception {
        // The target account must exist on the server but not stay signed in, so the searching
        // user can log in next.
        logOut(dashboard("a31target"));
        DashboardActivity home = dashboard("a31user");
        FeedSteps.drawer(home, "Search");
        assertTrue(searchFinds(home, "a31target"));

        // Block: asked, then the server holds it, so the reopened profile's menu asks to unblock.
        Activity profile = profile(home, "a31target");
        menu(profile, "Block user");
        awaitDialog("Do you want to block this user?");
        press("Yes");
        // Gives the block request time to reach the server before searching again.
        AppHarness.settle(() -> false, 1500);
        assertFalse(searchFinds(home, "a31target"));
        Activity blocked = profile(home, "a31target");
        menu(blocked, "Block user");
        awaitDialog("Do you want to unblock this user?");
        press("Yes");
        AppHarness.settle(() -> false, 1500);
        assertTrue(searchFinds(home, "a31target"));
        Activity unblocked = profile(home, "a31target");
        menu(unblocked, "Block user");
        awaitDialog("Do you want to block this user?");
        press("Cancel");

        // Share: a chooser for the profile's link as text.
        menu(unblocked, "Share profile link");
        // The started activity is the chooser; the share intent itself sits in its EXTRA_INTENT
        // extra.
        Intent chooser = shadowOf(unblocked).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("velvozo://profile?q=a31target"));
    }

    /** Searches the search screen's Users tab for this user: whether their name is listed. */
    private static boolean searchFinds(DashboardActivity home, String username) {
        TextView query = home.findViewById(R.id.searchTextView);
        query.setText(username);
        // Triggers the search as the keyboard's search key would, without sending a key event.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHarness.settle(() -> false, 2500);
        FeedSteps.tap(home, "Users");
        // A listed user shows as Name of followed by the username, so this text marks a hit.
        return FeedSteps.screen(home).contains("Name of " + username);
    }

    /** Opens the profile's more menu and taps the item with this title. */
    private static void menu(Activity profile, String title) {
        profile.findViewById(R.id.btnMore).performClick();
        AppHarness.settle(() -> false, 300);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            // Only visible items count, so a hidden item sharing the title cannot be tapped by
            // mistake.
            if (popup.getMenu().getItem(i).isVisible() && title.contentEquals(popup.getMenu().getItem(i).getTitle())) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
                AppHarness.settle(() -> false, 300);
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }
}
