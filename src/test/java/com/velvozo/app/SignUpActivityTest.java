/*
 * Fills the sign-up form through OlderAccountSteps.signUp and checks where it stops: either a form
 * still open with a field error, or a finishing form with a success toast.
 */
package com.velvozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.velvozo.OlderAccountSteps;
import com.velvozo.AppTest;
import com.velvozo.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** B2: the older sign-up form, started by intent, checks its fields and makes the account on the server. */
public class SignUpActivityTest extends AppTest {

    @Test
    public void badEmailIsRefusedOnTheForm() {
        SignUpActivity form = OlderAccountSteps.signUp("suBadMail", "no-at-sign.example");

        assertFalse(form.isFinishing());
        assertEquals(form.getString(R.string.error_invalid_email_sign_up), ((EditText) form.findViewById(R.id.email)).getError().toString());
        // The bad email alone stops the form; the username passes.
        assertNull(((EditText) form.findViewById(R.id.username)).getError());
    }

    @Test
    public void goodInputMakesTheAccountOnTheServer() {
        SignUpActivity form = OlderAccountSteps.signUp("suGood", "sugood@mail.example");

        // Finishing means the form closed itself once the account was made.
        assertTrue(form.isFinishing());
        assertEquals(form.getString(R.string.signup_success), ShadowToast.getTextOfLatestToast());

        // The server now holds the name: a second sign-up with it comes back with the server's word.
        SignUpActivity again = OlderAccountSteps.signUp("suGood", "sugood2@mail.example");
        assertFalse(again.isFinishing());
        assertEquals("This username is taken", ((EditText) again.findViewById(R.id.username)).getError().toString());
    }
}
