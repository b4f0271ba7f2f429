package com.velvozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import com.velvozo.AppHarness;
import com.velvozo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The program starts as the start command starts it: with no user signed in, the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsTheLoginScreenWithItsFieldsAndButtons() {
        Activity screen = AppHarness.launch();

        assertEquals(NewLoginActivity.class, screen.getClass());
        assertTrue(screen.findViewById(R.id.username) instanceof EditText);
        assertTrue(screen.findViewById(R.id.password) instanceof EditText);
        assertTrue(screen.findViewById(R.id.sign_in_button) instanceof Button);
        assertTrue(screen.findViewById(R.id.txtSignUp).isShown());
        assertTrue(screen.findViewById(R.id.txtRemember).isShown());
    }
}
