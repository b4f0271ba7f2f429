package com.velvozo;

import android.content.Intent;

import com.velvozo.app.SignUpActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps of the older build's account screens (issue 18), started by intent as nothing else starts them. */
public final class OlderAccountSteps {

    /** Opens the older sign-up form, fills it and sends it; answers the form once its request has ended. */
    public static SignUpActivity signUp(String username, String email) {
        AppHarness.server();
        SignUpActivity form = Robolectric.buildActivity(SignUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class)).setup().get();
        AppHarness.type(form, R.id.name, "Name of " + username);
        AppHarness.type(form, R.id.email, email);
        AppHarness.type(form, R.id.username, username);
        AppHarness.type(form, R.id.password, AppHarness.PASSWORD);
        form.findViewById(R.id.sign_in_button).performClick();
        AppHarness.settle(() -> form.isFinishing() || form.findViewById(R.id.login_form).getVisibility() == android.view.View.VISIBLE
                && form.findViewById(R.id.login_status).getVisibility() == android.view.View.GONE, 8000);
        return form;
    }
}
