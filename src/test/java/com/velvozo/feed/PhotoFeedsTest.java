/*
 * Opens DashboardActivity by three intents, a category link, an album feed and a single photo, and
 * checks each screen's title and which photos it lists. Bob's two albums carry different second
 * arguments, so the category q picks only one of them. Photos outside any album appear in neither.
 * The feed helper builds the explicit intents that pick the photo-list fragment and its request
 * type.
 */
package com.velvozo.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.velvozo.FeedSteps;
import com.velvozo.FeedSteps.Actor;
import com.velvozo.AppTest;
import com.velvozo.app.DashboardActivity;
import com.velvozo.model.FragmentType;
import com.velvozo.model.RequestType;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A7: the category link, an album's row and a single-photo intent each open the matching photo feed under its title. */
public class PhotoFeedsTest extends AppTest {

    @Test
    public void categoryAlbumAndSinglePhotoFeeds() {
        Actor bob = FeedSteps.newUser("a7bob");
        // The category link's q=4 lists "a7 red sky" in this "4" album and neither the "3" album's
        // photo nor the loose one, so this second argument is what the category matches.
        String sunsets = bob.album("a7 Sunsets", "4"), dogs = bob.album("a7 Dogs", "3");
        bob.post("a7 red sky", sunsets);
        String lone = bob.post("a7 puppy", dogs);
        bob.post("a7 loose photo", null);
        FeedSteps.home(FeedSteps.newUser("a7alice"));

        // The title comes from the link's title parameter and not from any album name.
        DashboardActivity category = FeedSteps.open(new Intent(Intent.ACTION_VIEW, Uri.parse("velvozo://cat?q=4&title=Travel"))
                .setClass(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        String shown = FeedSteps.screen(category);
        assertEquals("Travel", FeedSteps.title(category));
        assertTrue(shown, shown.contains("a7 red sky"));
        // The puppy is in album "3" and the loose photo is in no album, so the category feed shows
        // neither.
        assertFalse(shown, shown.contains("a7 puppy") || shown.contains("a7 loose photo"));

        // What an album's row in a profile starts.
        DashboardActivity album = FeedSteps.open(feed(RequestType.PROFILE_ALBUMS_PHOTOS)
                .putExtra("velvozo.intent.EXTRA_ALBUM_ID", dogs).putExtra("velvozo.intent.EXTRA_SREEN_TITLE", "a7 Dogs"));
        assertEquals("a7 Dogs", FeedSteps.title(album));
        shown = FeedSteps.screen(album);
        assertTrue(shown, shown.contains("a7 puppy") && !shown.contains("a7 red sky"));

        // A single-photo feed lists exactly one row for the given photo uid.
        DashboardActivity single = FeedSteps.open(feed(RequestType.SINGLE_PHOTO).putExtra("velvozo.intent.EXTRA_PHOTO_ID", lone));
        assertEquals(1, FeedSteps.list(single).getAdapter().getItemCount());
        assertTrue(FeedSteps.screen(single).contains("a7 puppy"));
    }

    /**
     * Builds an explicit DashboardActivity intent that asks for the photo-list fragment with the
     * given request type. Both are sent as enum ordinals, so reordering either enum changes what
     * these intents ask for.
     */
    static Intent feed(RequestType type) {
        return new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class)
                .putExtra("velvozo.intent.EXTRA_FRAGMENT_ID", FragmentType.PHOTO_LIST.ordinal())
                .putExtra("velvozo.intent.EXTRA_REQUEST_TYPE", type.ordinal());
    }
}
