/*
 * Changes the phone number of a confirmed account through the settings screen's pager, checking
 * the server's profile after each step. The first page takes the number and the second the sent
 * code. A bad number or a wrong code must leave the stored number and its approval untouched. Only
 * the code the server issued confirms the new number.
 */
package com.velvozo.app;

import static com.velvozo.AccountSteps.screenText;
import static com.velvozo.AccountSteps.shows;
import static com.velvozo.AccountSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.velvozo.AccountSteps;
import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.R;

import org.junit.Test;

/** A40: change the number from the settings: a bad number and a wrong code are refused, the right code changes it. */
public class ChangeNumberTest extends AppTest {

    /**
     * Fetched anew from the server on each call, so repeated reads inside a wait see changes as
     * they land.
     */
    private static JsonObject profile() {
        return AccountSteps.act("a40user", "profile/username/a40user/").getAsJsonObject("profile");
    }

    /** The number field (page 0) or code field (page 1) of the pager. */
    private static EditText field(Activity screen, int page) {
        ViewGroup pager = screen.findViewById(R.id.introViewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            boolean numberPage = child.findViewById(R.id.button_country_code) != null;
            // Both pages use the same field id, so the page is told apart by the country code
            // button that only the number page has. This keeps the lookup right whatever order the
            // pager holds its children in.
            if (numberPage == (page == 0)) return child.findViewById(R.id.edit_mobile);
        }
        throw new AssertionError("no page " + page);
    }

    @Test
    public void changeNumber() {
        AccountSteps.registerElsewhere("a40user");
        AccountSteps.confirmNumberElsewhere("a40user", "+989121110040");
        Activity dashboard = AppHarness.logIn(AppHarness.launch(), "a40user", AppHarness.PASSWORD);
        AccountSteps.openSettings(dashboard);
        AccountSteps.tapText(dashboard, "Change phone number");
        Activity screen = AccountSteps.next(dashboard);
        assertEquals(NewNewFindFriendActivity.class, screen.getClass());

        field(screen, 0).setText("12");
        tap(screen.findViewById(R.id.nextSlideImageButton));
        assertTrue(screenText(screen), shows(screen, "Enter a valid mobile number", 20000));
        assertEquals("+989121110040", profile().get("mobileno").getAsString());

        // A local number next to the stored +989121110040; its code is then looked up under the
        // international form +989121110140.
        field(screen, 0).setText("09121110140");
        tap(screen.findViewById(R.id.nextSlideImageButton));
        AppHarness.settle(() -> ((NewNewFindFriendActivity) screen).viewPager.getCurrentItem() == 1, 20000);
        String code = AppHarness.server().lastActivationCode("+989121110140");
        // Picks a code that cannot equal the real one: if the server issued 11111, 22222 is typed,
        // otherwise 11111.
        field(screen, 1).setText(code.equals("11111") ? "22222" : "11111");
        tap(screen.findViewById(R.id.doneSlideButton));
        assertTrue(screenText(screen), shows(screen, "The verification code is not valid.", 20000));
        assertEquals("no", profile().get("mobile_approve").getAsString());

        field(screen, 1).setText(code);
        tap(screen.findViewById(R.id.doneSlideButton));
        AppHarness.settle(() -> "yes".equals(profile().get("mobile_approve").getAsString()), 20000);
        assertEquals("+989121110140", profile().get("mobileno").getAsString());
        assertEquals("yes", profile().get("mobile_approve").getAsString());
    }
}
