package com.velvozo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvozo.util.HashUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps of the account, dashboard-shell, push and find-friends tests. */
public final class AccountSteps {
    public static final String API = "http://www.photoshare.example/etc/api/";

    private AccountSteps() {
    }

    /** Clicks the view as a person would (ButterKnife drops a click that follows another before the main looper ran). */
    public static void tap(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The dialog shown last, if it is still showing. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The text of the screen and of the dialog showing on it. */
    public static String screenText(Activity activity) {
        Dialog d = dialog();
        return AppHarness.visibleText(activity.getWindow().getDecorView())
                + (d == null ? "" : AppHarness.visibleText(d.getWindow().getDecorView()));
    }

    /** Waits until the screen (or its dialog) shows the text. */
    public static boolean shows(Activity activity, String text, long millis) {
        return AppHarness.settle(() -> screenText(activity).contains(text), millis);
    }

    /** Clicks the button of the showing dialog that carries this text. */
    public static void clickDialogButton(String text) {
        View button = find(dialog().getWindow().getDecorView(), text);
        if (button == null) throw new AssertionError("no button " + text + " in\n" + AppHarness.visibleText(dialog().getWindow().getDecorView()));
        button.performClick();
        AppHarness.settle(() -> false, 300);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** Builds the activity that this one started last, as the system would. */
    public static Activity next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError("no screen started from " + from.getClass().getSimpleName());
        Activity started = Robolectric.buildActivity(AppHarness.activityClass(next), next).setup().get();
        AppHarness.settle(() -> false, 1500);
        return started;
    }

    /** Runs the service of this class that the app asked to start, as the system would; answers its start intent. */
    public static Intent runStartedService(Class<? extends Service> type) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
                return intent;
            }
        }
        throw new AssertionError("the app did not start " + type.getSimpleName());
    }

    // ---------------------------------------------------------------- another user's device

    /** Signs a user up on the server from another device (not through this app's screens). */
    public static void registerElsewhere(String username) {
        AppHarness.server();
        JsonObject form = get(API + "signupForm/devicetype/android/").getAsJsonObject("signupform");
        JsonObject r = post(form.get("formAction").getAsString(), "frm-id=" + enc(form.get("frm-id").getAsString())
                + "&data[username]=" + enc(username) + "&data[email]=" + enc(username + "@mail.example")
                + "&data[password]=" + enc(AppHarness.PASSWORD) + "&data[name]=" + enc("Name of " + username));
        if (!"success".equals(r.getAsJsonObject("signuppost").get("type").getAsString()))
            throw new AssertionError("sign-up of " + username + ": " + r);
    }

    /** The luser/lpass part of this user's requests, as the app computes it. */
    public static String credentials(String username) {
        try {
            String hash = HashUtil.sha1(HashUtil.md5(AppHarness.PASSWORD));
            JsonObject login = get("http://www.photo-service.example/etc/api/login/luser/" + username + "/lpass/" + hash)
                    .getAsJsonObject("login");
            return "luser/" + username + "/lpass/" + HashUtil.md5(hash + login.get("passsalt").getAsString()) + "/";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A request of this user from another device: path after /etc/api/, then its credentials. */
    public static JsonObject act(String username, String path) {
        return get(API + path + credentials(username));
    }

    public static JsonObject get(String url) {
        return call(url, null);
    }

    public static JsonObject post(String url, String body) {
        return call(url, body);
    }

    private static JsonObject call(String url, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException(url, e);
        }
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
