package com.velvozo.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.FeedSteps;
import com.velvozo.FeedSteps.Actor;
import com.velvozo.R;
import com.velvozo.app.DashboardActivity;

import org.junit.Test;

/** A22–A27: the photo details screen, opened from a feed row. */
public class PhotoDetailsTest extends AppTest {

    @Test
    public void detailsShowThePhotoItsOwnerLikesAndPagedComments() {
        Actor bob = FeedSteps.newUser("a22bob");
        String uid = bob.post("a22 harbour", null);
        for (int i = 1; i <= 22; i++) bob.comment(uid, "a22 comment " + i);
        Actor alice = FeedSteps.newUser("a22alice");
        alice.follow(bob);
        alice.like(uid);
        Activity details = open(alice);

        String shown = FeedSteps.screen(details);
        assertTrue(shown, shown.contains("Name of a22bob") && shown.contains("a22 harbour") && shown.contains("You like this"));
        RecyclerView list = details.findViewById(R.id.list);
        FeedSteps.scrollToEnd(list);
        FeedSteps.scrollToEnd(list);
        assertEquals("header, photo and the 22 comments of both pages", 24, list.getAdapter().getItemCount());
        assertTrue(FeedSteps.screen(details).contains("a22 comment 1\n"));
    }

    @Test
    public void commentsArePostedRepliedToAndDeletedWithAndWithoutUndo() {
        Actor bob = FeedSteps.newUser("a23bob");
        String uid = bob.post("a23 bridge", null);
        bob.comment(uid, "a23 from bob");
        Actor alice = FeedSteps.newUser("a23alice");
        alice.follow(bob);
        Activity details = open(alice);
        EditText box = details.findViewById(R.id.editComment);

        details.findViewById(R.id.add_comment_btn).performClick();
        AppHarness.settle(() -> false, 1000);
        assertEquals("an empty comment is not sent", 1, comments(bob, uid));

        box.setText("a23 first from alice");
        details.findViewById(R.id.add_comment_btn).performClick();
        assertTrue(AppHarness.settle(() -> comments(bob, uid) == 2, 5000));
        AppHarness.settle(() -> FeedSteps.screen(details).contains("a23 first from alice"), 3000);
        assertTrue(FeedSteps.screen(details), FeedSteps.screen(details).contains("a23 first from alice"));

        // Reply to bob's comment: his name goes into the box.
        RecyclerView list = details.findViewById(R.id.list);
        FeedSteps.scrollToEnd(list);
        rowOf(list, "a23 from bob").findViewById(R.id.reply).performClick();
        assertTrue(box.getText().toString(), box.getText().toString().contains("@a23bob"));
        box.setText("a23 second from alice");
        details.findViewById(R.id.add_comment_btn).performClick();
        assertTrue(AppHarness.settle(() -> comments(bob, uid) == 3, 5000));
        AppHarness.settle(() -> FeedSteps.screen(details).contains("a23 second from alice"), 3000);

        rowOf(list, "a23 first from alice").findViewById(R.id.remove).performClick();
        AppHarness.settle(() -> false, 300);
        assertFalse(FeedSteps.screen(details).contains("a23 first from alice"));
        FeedSteps.tap(details, "Undo");
        AppHarness.settle(() -> false, 4000);
        assertEquals("header, photo and the three comments", 5, list.getAdapter().getItemCount());
        assertTrue(FeedSteps.screen(details).contains("a23 first from alice"));
        assertEquals(3, comments(bob, uid));

        rowOf(list, "a23 first from alice").findViewById(R.id.remove).performClick();
        assertTrue("deleted once the notice went", AppHarness.settle(() -> comments(bob, uid) == 2, 10000));
        assertEquals(4, list.getAdapter().getItemCount());
        assertFalse(FeedSteps.screen(details).contains("a23 first from alice"));
    }

    static Activity open(Actor user) {
        DashboardActivity home = FeedSteps.home(user);
        home.findViewById(R.id.feed_item_comment).performClick();
        Activity details = FeedSteps.next(home);
        AppHarness.settle(() -> false, 1500);
        return details;
    }

    static int comments(Actor owner, String uid) {
        JsonObject photo = owner.photo(uid);
        return photo.get("comment_cnt").getAsInt();
    }

    static android.view.View rowOf(RecyclerView list, String text) {
        android.view.View v = FeedSteps.findText(list, text);
        if (v == null) throw new AssertionError("no row " + text);
        while (v.getParent() != list) v = (android.view.View) v.getParent();
        return v;
    }
}
