/*
 * Drives the app under Robolectric as a person would. It starts one ApiServer per class loader and
 * points the JVM's proxy at it. It launches the manifest's launcher activity, fills and submits
 * the sign-up and login forms, and follows the activities each screen starts. Every step ends in
 * settle, which advances the main looper's clock and sleeps in turns, so answers from background
 * requests reach the screen before the next step reads it. reset clears static singletons between
 * tests, visibleText gathers the shown text for failure messages, and screenshot writes the window
 * to a PNG.
 */
package com.velvozo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velvozo.R;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.server.ApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared by the tests and the start: one stand-in server for the JVM, the launcher, and a way to let requests settle. */
public final class AppHarness {
    /**
     * Created at most once per class loader by server() and never cleared by reset, so every test
     * in this sandbox talks to the same server and its data.
     */
    private static ApiServer server;

    /**
     * Synchronized, so callers racing on the first use still start only one server. The headless
     * flag is set before the server starts and before FeedSteps.png draws with java.awt, because
     * the Actor constructor calls this first.
     */
    public static synchronized ApiServer server() {
        if (server == null) {
            System.setProperty("java.awt.headless", "true");
            server = ApiServer.start();
            server.useAsProxy();
        }
        return server;
    }

    /**
     * Forgets what the app and its libraries keep in statics, so that the next test's application
     * starts as a new process would: each test class runs it after each test (see AppTest).
     */
    public static void reset() throws Exception {
        // Read before the field is nulled below: once it is cleared nothing refers to the old
        // queue, so its stop would have to happen here or not at all.
        RequestManager manager = (RequestManager) staticField("com.velvozo.cache.network.RequestManager", "instance");
        if (manager != null) {
            manager.getRequestQueue().stop();
        }
        // Each entry is a class name and a static field name joined by a dot. Every one of these
        // fields is set to null.
        for (String name : new String[]{"com.velvozo.cache.network.RequestManager.instance",
                "com.velvozo.AnalyticsTrackers.instance", "com.velvozo.model.User.mCurrentUser",
                "com.velvozo.model.RequestURI.singleton", "com.velvozo.model.ContactsDBHelper.singleton",
                "com.velvozo.model.CountriesDBHelper.singleton", "com.velvozo.model.VelvozoDBHelper.singleton",
                "com.velvozo.model.UserRequestManager.singleton", "com.velvozo.upload.UploadNotifier.instance",
                "com.velvozo.upload.UploadQueueHelper.instance", "com.velvozo.controller.CountryProvider.instance",
                "com.velvozo.controller.FollowingListManager.instance", "b.a.a.a.f.instance",
                "com.google.android.gms.analytics.l.instance",
                "com.squareup.picasso.Picasso.singleton",
                "androidx.localbroadcastmanager.content.LocalBroadcastManager.mInstance"}) {
            // The split is at the last dot, so "com.velvozo.model.User.mCurrentUser" gives the
            // class "com.velvozo.model.User" and the field "mCurrentUser".
            int dot = name.lastIndexOf('.');
            // Passing false loads the class without running its static initializer, so merely
            // checking a class does not create the state being cleared.
            Class<?> owner = Class.forName(name.substring(0, dot), false, AppHarness.class.getClassLoader());
            // A class not yet initialized holds nothing yet (and some read the signed-in user as they initialize).
            if (!unsafe().shouldBeInitialized(owner)) field(name.substring(0, dot), name.substring(dot + 1)).set(null, null);
        }
        // Only the map's contents are dropped; the map object stays in place for code that already
        // holds it.
        if (!unsafe().shouldBeInitialized(Class.forName("com.velvozo.model.RequestURI", false, AppHarness.class.getClassLoader()))) {
            ((Map<?, ?>) staticField("com.velvozo.model.RequestURI", "uris")).clear();
        }
        // A click at a test's end leaves ButterKnife's clicks off until the old main looper runs.
        field("butterknife.internal.DebouncingOnClickListener", "enabled").set(null, true);
        // Clearing the handlers map held by the bus keeps objects registered during the finished
        // test from receiving the next test's events.
        Object bus = com.velvozo.util.BusProvider.getBus();
        ((Map<?, ?>) field("com.e.a.b_2", "handlers").get(bus)).clear();
    }

    /**
     * shouldBeInitialized answers true while a class's static initializer has not yet run, and it
     * never triggers that initializer itself.
     */
    private static sun.misc.Unsafe unsafe() throws Exception {
        Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        return (sun.misc.Unsafe) field.get(null);
    }

    /**
     * Goes through field(), so reading a class's static also initializes that class.
     */
    private static Object staticField(String className, String name) throws Exception {
        return field(className, name).get(null);
    }

    /**
     * The one-argument Class.forName initializes the class. That is why reset checks
     * shouldBeInitialized before clearing the listed singletons through this method.
     */
    private static Field field(String className, String name) throws Exception {
        Field field = Class.forName(className).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Starts the activity the manifest names as the launcher, as the home screen would. */
    public static Activity launch() {
        // Ensures the server runs and the proxy points at it before the app's first request.
        server();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() runs the activity through create, start, resume and making it visible.
        Activity activity = Robolectric.buildActivity(activityClass(launcher), launcher).setup().get();
        // A condition that never holds makes settle run for the whole 1500 ms, giving the first
        // screen's requests time to answer.
        settle(() -> false, 1500);
        // Follows one hop only: if the launcher started a screen and finished, that screen is
        // answered.
        return following(activity);
    }

    /** The password the sign-up helper gives every user. */
    public static final String PASSWORD = "secret1";

    /**
     * Signs a new user up through the login screen's sign-up form and logs in, as a person would;
     * answers the screen that follows the login (find friends for a new user).
     */
    public static Activity signUp(String username) {
        Activity login = launch();
        login.findViewById(R.id.txtSignUp).performClick();
        // Waits for the sign-up fragment's root view to exist before the fields it contains are
        // typed into.
        settle(() -> login.findViewById(R.id.fragment_signup_root) != null, 1000);
        type(login, R.id.username, username);
        type(login, R.id.email, username + "@mail.example");
        type(login, R.id.password, PASSWORD);
        type(login, R.id.name, "Name of " + username);
        login.findViewById(R.id.sign_up_button).performClick();
        // The snackbar's callback hands the credentials back to the login form.
        if (!settle(() -> login.findViewById(R.id.fragment_signup_root) == null, 30000)) {
            // The visible text in the message shows which screen or error the sign-up stopped on.
            throw new AssertionError("sign-up of " + username + " did not end:\n" + visibleText(login.getWindow().getDecorView()));
        }
        return logIn(login, username, PASSWORD);
    }

    /** Types the name and password into the login form and signs in; answers the screen that follows. */
    public static Activity logIn(Activity login, String username, String password) {
        type(login, R.id.username, username);
        type(login, R.id.password, password);
        login.findViewById(R.id.sign_in_button).performClick();
        // peek does not consume the intent, so it can be taken on the next line.
        settle(() -> shadowOf(login).peekNextStartedActivity() != null, 30000);
        // get removes the intent, so a later peek or getNextStartedActivity on this activity no
        // longer sees it.
        Intent next = shadowOf(login).getNextStartedActivity();
        if (next == null) throw new AssertionError("no screen after the login:\n" + visibleText(login.getWindow().getDecorView()));
        Activity started = Robolectric.buildActivity(activityClass(next), next).setup().get();
        settle(() -> false, 1500);
        return started;
    }

    /**
     * Sets the text directly, without key events. The cast fails if the id is not an EditText, and
     * the call fails if the view is absent.
     */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The activity that this one started, if it started one and finished (as a gate does), else itself. */
    public static Activity following(Activity activity) {
        // Peeked rather than taken, so an activity that did not finish keeps its pending intent
        // for the test.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next == null || !activity.isFinishing()) return activity;
        // Consumed here so that a second call on the same activity does not start the screen
        // twice.
        shadowOf(activity).getNextStartedActivity();
        Activity started = Robolectric.buildActivity(activityClass(next), next).setup().get();
        settle(() -> false, 1500);
        return started;
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds or the time is up; answers the condition. */
    public static boolean settle(BooleanSupplier done, long millis) {
        // The deadline is wall-clock time, and do/while runs at least one round even with millis
        // 0.
        long end = System.currentTimeMillis() + millis;
        do {
            // Time passes on the main looper's clock too (snackbars, delayed posts).
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        // Runs whatever is already due without moving the clock, then checks the condition once
        // more after time is up.
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /** The text a person sees on the screen, a line a view (hints of empty fields in brackets). */
    public static String visibleText(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        // A hidden view hides its whole subtree, so children of a closed drawer are skipped too.
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // A TextView with text gives one line. Only an empty EditText shows its hint, in
            // brackets.
            if (t.getText().length() > 0) out.append(t.getText()).append('\n');
            else if (t instanceof EditText && t.getHint() != null) out.append('[').append(t.getHint()).append("]\n");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Draws the window into a PNG under target/screens/. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // At least 1 by 1, because a view not yet laid out reports 0 and createBitmap rejects zero
        // sizes.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory of the test run.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Robolectric's own ViewAnimator shadow keeps the shown child in a field of its own, so the
     * framework's ViewSwitcher.getNextView (which reads the real one) always answers the second
     * child: TextSwitcher.setText then writes into the hidden view. robolectric.properties names
     * this shadow instead, under which the framework's ViewAnimator runs as it is.
     */
    @org.robolectric.annotation.Implements(android.widget.ViewAnimator.class)
    public static class FrameworkViewAnimator extends org.robolectric.shadows.ShadowViewGroup {
    }
}
