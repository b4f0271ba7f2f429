/*
 * Helpers for Robolectric tests that drive the app's screens as a person would, by tapping views
 * found by text, scrolling lists, drawing frames and starting the activities and services the app
 * asked for, and that act for other users directly against the test server over HTTP. The server
 * helpers build on one another: registerElsewhere signs a user up, credentials logs in to get a
 * salt, act and formElsewhere send signed requests, and dashboardOf chains these with a login
 * through the app. DeviceContacts answers the app's contacts queries from a fixed list of people.
 */
package com.velvozo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps of the account, dashboard-shell, push and find-friends tests. */
public final class AccountSteps {
    /**
     * Base of every server request below; paths and credentials are appended to it.
     */
    public static final String API = "http://www.photoshare.example/etc/api/";

    private AccountSteps() {
    }

    /** Clicks the view as a person would (ButterKnife drops a click that follows another before the main looper ran). */
    public static void tap(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Clicks the shown view (or its clickable holder) that carries this text. */
    public static void tapText(Activity activity, String text) {
        // Only views that are shown count, so text in hidden views is never tapped.
        View v = find(activity.getWindow().getDecorView(), text);
        // A list shows only the rows that fit: scroll down it as a person would.
        for (int i = 0; v == null && i < 30; i++) {
            scrollLists(activity.getWindow().getDecorView());
            frames(activity, 100);
            v = find(activity.getWindow().getDecorView(), text);
        }
        // After 30 rounds of 200px, about 6000px down each list, the error lists the visible text
        // so the failure shows what was on screen.
        if (v == null) throw new AssertionError("no " + text + " on\n" + screenText(activity));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
    }

    private static void scrollLists(View v) {
        // A shown RecyclerView scrolls 200px and is not searched further; any other group, hidden
        // lists included, is searched for lists inside it.
        if (v instanceof androidx.recyclerview.widget.RecyclerView && v.isShown()) {
            v.scrollBy(0, 200);
        } else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scrollLists(((ViewGroup) v).getChildAt(i));
    }

    /** Lets the screen draw frames for this long (sliding panels move as they are drawn). */
    public static void frames(Activity activity, long millis) {
        View decor = activity.getWindow().getDecorView();
        // Bitmap sizes are at least 1px, as a view not yet laid out has size 0 and a bitmap cannot
        // be empty.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), android.graphics.Bitmap.Config.ARGB_8888));
        long end = System.currentTimeMillis() + millis;
        // Runs at least once, so even a 0ms call draws one frame.
        do {
            decor.draw(canvas);
            // With a condition that never holds, settle runs its whole 20ms between frames.
            AppHarness.settle(() -> false, 20);
        } while (System.currentTimeMillis() < end);
    }

    /** Opens the dashboard's drawer with the toolbar's menu button. */
    public static void openDrawer(Activity dashboard) {
        tap(dashboard.findViewById(R.id.action_bar_menu));
        // 600ms of frames lets the drawer slide fully open before anything on it is tapped.
        frames(dashboard, 600);
    }

    /** Opens the settings from the dashboard's drawer. */
    public static void openSettings(Activity dashboard) {
        openDrawer(dashboard);
        tapText(dashboard, "Settings");
        frames(dashboard, 500);
    }

    /** The page of the find-friends pager at this position (both pages stay attached). */
    public static View page(Activity findFriends, int position) {
        int pager = findFriends.findViewById(R.id.find_friend_viewpager).getId();
        // The tag follows the pager adapter's naming of page fragments, "android:switcher:" plus
        // pager id and position; a page never made gives null here.
        return ((androidx.fragment.app.FragmentActivity) findFriends).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager + ":" + position).getView();
    }

    /** The dialog shown last, if it is still showing. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed last dialog counts as none, so callers never act on a closed one.
        return d != null && d.isShowing() ? d : null;
    }

    /** The text of the screen and of the dialog showing on it. */
    public static String screenText(Activity activity) {
        Dialog d = dialog();
        // Dialog text follows the screen text, with nothing added when no dialog shows.
        return AppHarness.visibleText(activity.getWindow().getDecorView())
                + (d == null ? "" : AppHarness.visibleText(d.getWindow().getDecorView()));
    }

    /** Waits until the screen (or its dialog) shows the text. */
    public static boolean shows(Activity activity, String text, long millis) {
        return AppHarness.settle(() -> screenText(activity).contains(text), millis);
    }

    /** Clicks the button of the showing dialog that carries this text. */
    public static void clickDialogButton(String text) {
        // Needs a showing dialog; with none, dialog() is null and this throws.
        View button = find(dialog().getWindow().getDecorView(), text);
        if (button == null) throw new AssertionError("no button " + text + " in\n" + AppHarness.visibleText(dialog().getWindow().getDecorView()));
        button.performClick();
        // Gives the click 300ms to take effect, whatever it opens or closes.
        AppHarness.settle(() -> false, 300);
    }

    private static View find(View v, String text) {
        // Matches the whole text of a shown TextView exactly (buttons included, as they are
        // TextViews); the first match in depth-first child order wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** Starts the activity this intent names, as the system would. */
    public static Activity open(Intent intent) {
        // setup takes the activity through create, start and resume, so it is on screen when
        // returned; 1.5s then lets its first work settle.
        Activity started = Robolectric.buildActivity(AppHarness.activityClass(intent), intent).setup().get();
        AppHarness.settle(() -> false, 1500);
        return started;
    }

    /** Builds the activity that this one started last, as the system would. */
    public static Activity next(Activity from) {
        // Takes the next intent off the activity's started queue, so each call consumes one
        // intent.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError("no screen started from " + from.getClass().getSimpleName());
        Activity started = Robolectric.buildActivity(AppHarness.activityClass(next), next).setup().get();
        AppHarness.settle(() -> false, 1500);
        return started;
    }

    /** Runs the service of this class that the app asked to start, as the system would; answers its start intent. */
    public static Intent runStartedService(Class<? extends Service> type) {
        Intent intent;
        // Started-service intents are taken in order; those for other classes are consumed and
        // dropped on the way.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                // After create, startCommand runs onStartCommand with flags 0 and start id 1.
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
        // Fetches the sign-up form first: its formAction and frm-id must be sent back along with
        // the fields.
        JsonObject form = get(API + "signupForm/devicetype/android/").getAsJsonObject("signupform");
        JsonObject r = post(form.get("formAction").getAsString(), "frm-id=" + enc(form.get("frm-id").getAsString())
                + "&data[username]=" + enc(username) + "&data[email]=" + enc(username + "@mail.example")
                + "&data[password]=" + enc(AppHarness.PASSWORD) + "&data[name]=" + enc("Name of " + username));
        // Any reply whose signuppost type is not "success" fails the test with the whole reply.
        if (!"success".equals(r.getAsJsonObject("signuppost").get("type").getAsString()))
            throw new AssertionError("sign-up of " + username + ": " + r);
    }

    /** The luser/lpass part of this user's requests, as the app computes it. */
    public static String credentials(String username) {
        try {
            // The login hash is HashUtil.sha1 of HashUtil.md5 of the shared test password.
            String hash = HashUtil.sha1(HashUtil.md5(AppHarness.PASSWORD));
            JsonObject login = get("http://www.photo-service.example/etc/api/login/luser/" + username + "/lpass/" + hash)
                    .getAsJsonObject("login");
            // The server's passsalt from the login reply is appended to the hash and run through
            // HashUtil.md5; the result is sent as lpass.
            return "luser/" + username + "/lpass/" + HashUtil.md5(hash + login.get("passsalt").getAsString()) + "/";
        } catch (Exception e) {
            // Any failure, network or a missing field, becomes an unchecked error, so callers need
            // no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** A request of this user from another device: path after /etc/api/, then its credentials. */
    public static JsonObject act(String username, String path) {
        // path must end with "/" because the credentials start straight after it, e.g. act(user,
        // "profileMobileSetForm/").
        return get(API + path + credentials(username));
    }

    public static JsonObject get(String url) {
        return call(url, null);
    }

    public static JsonObject post(String url, String body) {
        return call(url, body);
    }

    /**
     * A body turns the request into a form-encoded POST (setDoOutput switches HttpURLConnection
     * from GET); without one it is a GET.
     */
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
            // Replies of 400 and above are read from the error stream and still parsed, so callers
            // get the server's JSON rather than an exception.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            // The URL is the message, so a failing test shows which request broke.
            throw new IllegalStateException(url, e);
        }
    }

    private static String enc(String s) {
        // Form values are percent-encoded as UTF-8 before going into the body.
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** Fills a two-step form of this user from another device; answers the form's result. */
    public static JsonObject formElsewhere(String username, String form, String fields) {
        // Reply objects are keyed by the lower-cased form name: "profileMobileSetForm" is read
        // from "profilemobilesetform".
        JsonObject f = act(username, form + "/").getAsJsonObject(form.toLowerCase());
        JsonObject r = post(f.get("formAction").getAsString(), "frm-id=" + enc(f.get("frm-id").getAsString()) + "&" + fields);
        // The result's key swaps the trailing "form" for "post": "profilemobilesetform" gives
        // "profilemobilesetpost".
        return r.getAsJsonObject(form.toLowerCase().replaceFirst("form$", "post"));
    }

    /** A user signed up elsewhere, with a confirmed number, logged in through this app: answers the dashboard. */
    public static Activity dashboardOf(String username) {
        registerElsewhere(username);
        // Each user name gets its own seven-digit suffix, 1000000 + |hashCode| % 9000000, after
        // the fixed prefix, so different users rarely share a number.
        confirmNumberElsewhere(username, "+98912" + (1000000 + Math.abs(username.hashCode()) % 9000000));
        return AppHarness.logIn(AppHarness.launch(), username, AppHarness.PASSWORD);
    }

    /** Confirms this user's mobile number from another device, with the code the server "sent by SMS". */
    public static void confirmNumberElsewhere(String username, String mobile) {
        formElsewhere(username, "profileMobileSetForm", "data[mobileno]=" + enc(mobile));
        // Sent after the set step, with the code the test server last issued for this number.
        formElsewhere(username, "profileMobileCheckForm", "data[code]=" + AppHarness.server().lastActivationCode(mobile));
    }

    /** The device's address book in the tests: the contacts provider's queries that the app makes, over a few contacts. */
    public static final class DeviceContacts extends ContentProvider {
        /**
         * Static, so shared by every provider instance and every test; install replaces its
         * contents.
         */
        private static final List<Map<String, String>> ROWS = new ArrayList<>();

        /** Installs the address book with these contacts, each {name, phone or null, email or null}. */
        public static void install(String[]... contacts) {
            // Earlier contacts are dropped, so each install describes the whole address book.
            ROWS.clear();
            int id = 1;
            for (String[] c : contacts) {
                Map<String, String> row = new HashMap<>();
                // Ids start at 1 in argument order; the lookup key is "key" plus the id, e.g.
                // "key3".
                row.put("_id", "" + id++);
                row.put("display_name", c[0]);
                row.put("phone", c[1]);
                row.put("email", c[2]);
                row.put("lookup", "key" + row.get("_id"));
                ROWS.add(row);
            }
            // Registers the provider under the contacts authority, so the app's contacts queries
            // reach query below.
            Robolectric.buildContentProvider(DeviceContacts.class).create("com.android.contacts");
        }

        private static String digits(String s) {
            String d = s == null ? "" : s.replaceAll("\\D", "");
            // Numbers are compared by their last ten digits only: "+44 20 1234 5678" gives
            // "2012345678", and null gives "".
            return d.substring(Math.max(0, d.length() - 10));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String path = uri.getPath();
            String[] columns = projection != null ? projection : new String[]{"_id", "display_name", "is_user_profile", "data1", "lookup"};
            MatrixCursor out = new MatrixCursor(columns);
            for (Map<String, String> row : ROWS) {
                String value;
                // The path picks data1 for each row: empty for contacts, the phone or email for
                // their data tables, and for a phone lookup the row's phone only when its last ten
                // digits match the looked-up number; other paths give no rows.
                if (path.equals("/contacts")) value = "";
                else if (path.equals("/data/phones")) value = row.get("phone");
                else if (path.equals("/data/emails")) value = row.get("email");
                else if (path.startsWith("/phone_lookup/")) value = row.get("phone") != null
                        && digits(row.get("phone")).equals(digits(uri.getLastPathSegment())) ? row.get("phone") : null;
                else value = null;
                // Rows with no value for this path, such as a contact without an email, are left
                // out.
                if (value == null) continue;
                // A contact_id selection keeps only the row whose id equals the selection's
                // digits: "contact_id = 3" keeps the third contact.
                if (selection != null && selection.startsWith("contact_id") && !selection.replaceAll("\\D", "").equals(row.get("_id"))) continue;
                // A "data1 = ?" selection keeps rows whose value equals the first argument
                // exactly.
                if (selection != null && selection.contains("data1 = ?") && !value.equals(args[0])) continue;
                Object[] r = new Object[columns.length];
                for (int i = 0; i < columns.length; i++)
                    r[i] = columns[i].equals("is_user_profile") ? "0" : columns[i].equals("data1") ? value : row.get(columns[i]);
                out.addRow(r);
            }
            return out;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Only queries are answered; insert, delete and update change nothing and return empty
         * results.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
