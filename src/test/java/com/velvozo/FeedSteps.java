package com.velvozo;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvozo.R;
import com.velvozo.model.User;
import com.velvozo.util.HashUtil;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Other users of the stand-in server, acting through the requests the app sends: the sign-up and
 * login requests, the two-step forms, the photo upload (the uploader's multipart post) and the
 * action links of the JSON (credentials come from the app's own User class); and the small steps
 * a person takes on the feed screens (drawer, lists, menus, dialogs, links).
 */
public final class FeedSteps {
    /**
     * Requests are built by appending a method name and slash-separated key/value segments to this
     * base.
     */
    static final String API = "http://www.photoshare.example/etc/api/";

    /** A new user of the server with the helper's password: signs up, then logs in for the salt. */
    public static final class Actor {
        public final String name;
        final String lpass;

        Actor(String name) {
            // Started first, so the proxy routes these requests to the server.
            AppHarness.server();
            this.name = name;
            // LinkedHashMap keeps the fields in insertion order in the posted body.
            Map<String, String> f = new LinkedHashMap<>();
            f.put("data[username]", name);
            f.put("data[email]", name + "@mail.example");
            f.put("data[password]", AppHarness.PASSWORD);
            f.put("data[name]", "Name of " + name);
            form(API + "signupForm/devicetype/android/", "signupform", f, null);
            try {
                // The login request carries the password hashed with HashUtil. Its answer supplies
                // the salt the later credentials need.
                String login = "http://www.photo-service.example/etc/api/login/luser/" + name + "/lpass/"
                        + HashUtil.sha1(HashUtil.md5(AppHarness.PASSWORD));
                JsonObject r = get(login).getAsJsonObject("login");
                // The app's own User class derives the value, so this user's requests carry the
                // same lpass the app would send.
                User user = new User();
                user.setUsername(name);
                user.setPassword(AppHarness.PASSWORD);
                user.setPasswordSalt(r.get("passsalt").getAsString());
                // What getPassword answers once the name, password and salt are set becomes the
                // lpass segment of cred().
                lpass = user.getPassword();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * The string ends in a slash so further segments can follow. For the name "ann" it starts
         * "luser/ann/lpass/".
         */
        String cred() {
            return "luser/" + name + "/lpass/" + lpass + "/";
        }

        /** Creates an album in a category; answers its id. */
        public String album(String title, String categoryId) {
            Map<String, String> f = new LinkedHashMap<>();
            f.put("data[title]", title);
            f.put("data[categoryid]", categoryId);
            // The answer is read from the "albumnewformpost" object that form() returns.
            return form(API + "albumNewForm/" + cred(), "albumnewform", f, null).get("albumid").getAsString();
        }

        /** Posts a photo as the uploader does (form, then multipart with the file); answers its uid. */
        public String post(String title, String albumId) {
            Map<String, String> f = new LinkedHashMap<>();
            f.put("data[title]", title);
            // With no album the field is sent empty rather than left out.
            f.put("data[albumid]", albumId == null ? "" : albumId);
            f.put("data[iscover]", "no");
            // Passing png() makes post() send multipart with a file part instead of a url-encoded
            // body.
            return form(API + "photoNewForm/" + cred() + "devicetype/android/", "photonewform", f, png()).get("uid").getAsString();
        }

        public void follow(Actor other) {
            get(API + "profileFollow/username/" + other.name + "/act/follow/" + cred());
        }

        public void like(String uid) {
            get(API + "photoLike/uid/" + uid + "/act/set/" + cred());
        }

        public void comment(String uid, String text) {
            Map<String, String> f = new LinkedHashMap<>();
            f.put("data[comment_body]", text);
            form(API + "commentNewForm/uid/" + uid + "/" + cred(), "commentnewform", f, null);
        }

        public int likes(String uid) {
            // Read fresh from the server on every call, so the count reflects likes made by the
            // app as well.
            return photo(uid).get("like_cnt").getAsInt();
        }

        /** The photo as this user's requests see it (null once it is gone). */
        public JsonObject photo(String uid) {
            JsonObject r = get(API + "photo/uid/" + uid + "/" + cred());
            // Null unless "photo" is an object with a uid, which covers both a missing key and a
            // non-object value.
            return r.has("photo") && r.get("photo").isJsonObject() && r.getAsJsonObject("photo").has("uid")
                    ? r.getAsJsonObject("photo") : null;
        }
    }

    /** The view showing exactly this text under root, shown or not (a closed drawer), or null. */
    public static android.widget.TextView findText(android.view.View root, String text) {
        // Matches the whole text exactly, checking the root before its children in order, and
        // answers the first match. Hidden views are searched too.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText()))
            return (android.widget.TextView) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.widget.TextView found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row or button that shows this text (its nearest clickable ancestor). */
    public static void tap(android.app.Activity activity, String text) {
        android.view.View v = findText(activity.getWindow().getDecorView(), text);
        // Scrolls once to the end of the list, then searches again. Rows between the first screen
        // and the end may still not be bound.
        if (v == null && list(activity) != null) {
            // Further down the screen's list: scroll it.
            scrollToEnd(list(activity));
            v = findText(activity.getWindow().getDecorView(), text);
        }
        if (v == null) throw new AssertionError("no \"" + text + "\" on\n" + AppHarness.visibleText(activity.getWindow().getDecorView()));
        while (!v.isClickable() && v.getParent() instanceof android.view.View) v = (android.view.View) v.getParent();
        v.performClick();
        // Each tap waits a full second so the screen it opens or changes can load.
        AppHarness.settle(() -> false, 1000);
    }

    /**
     * Signs a new user up (through the sign-up request), logs in on the login screen and answers
     * the home screen that the launcher then opens.
     */
    public static com.velvozo.app.DashboardActivity home(Actor user) {
        // The first launch shows the login screen. The second launch, now signed in, is expected
        // to open DashboardActivity, and the cast fails otherwise.
        AppHarness.logIn(AppHarness.launch(), user.name, AppHarness.PASSWORD);
        return (com.velvozo.app.DashboardActivity) AppHarness.launch();
    }

    /** The screen's main photo list (the one its fragment shows). */
    public static androidx.recyclerview.widget.RecyclerView list(android.app.Activity activity) {
        java.util.ArrayList<android.view.View> all = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), R.id.fragment_photolist_recyclerview, all);
        // The last shown list with this id wins. If none is shown, the last one found is answered,
        // and null only if none exists.
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).isShown()) return (androidx.recyclerview.widget.RecyclerView) all.get(i);
        return all.isEmpty() ? null : (androidx.recyclerview.widget.RecyclerView) all.get(all.size() - 1);
    }

    static void collect(android.view.View v, int id, java.util.List<android.view.View> out) {
        // Depth-first with the parent before its children, so later entries are deeper or later in
        // the tree.
        if (v.getId() == id) out.add(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), id, out);
    }

    /** Scrolls the list to its end, as a user does to see more, and lets the next page come. */
    public static void scrollToEnd(androidx.recyclerview.widget.RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Two seconds let the next page's request answer and its rows bind.
        AppHarness.settle(() -> false, 2000);
    }

    /** The text a person sees on this screen. */
    public static String screen(android.app.Activity activity) {
        return AppHarness.visibleText(activity.getWindow().getDecorView());
    }

    /** Opens the drawer with the toolbar's menu button and taps the item with this text. */
    public static void drawer(android.app.Activity activity, String item) {
        // The 300 ms settle lets the drawer open before its items are searched.
        activity.findViewById(R.id.action_bar_menu).performClick();
        AppHarness.settle(() -> false, 300);
        if (findText(activity.getWindow().getDecorView(), item) == null) {
            // Further down the drawer's list: scroll it.
            androidx.drawerlayout.widget.DrawerLayout layout = find(activity.getWindow().getDecorView(),
                    androidx.drawerlayout.widget.DrawerLayout.class);
            // The drawer panel is taken as the layout's second child, after the main content.
            androidx.recyclerview.widget.RecyclerView items = find(layout.getChildAt(1), androidx.recyclerview.widget.RecyclerView.class);
            items.scrollToPosition(items.getAdapter().getItemCount() - 1);
            // A second settle lets the rows scrolled into view bind before tap searches again.
            AppHarness.settle(() -> false, 300);
        }
        tap(activity, item);
    }

    static <T> T find(android.view.View root, Class<T> type) {
        // The root itself may match; otherwise the first match is answered, searching depth-first.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** The toolbar's title as shown. */
    public static String title(android.app.Activity activity) {
        android.widget.TextSwitcher t = activity.findViewById(R.id.toolbar_textswitcher);
        // getCurrentView reads the view actually shown, which is correct under
        // AppHarness.FrameworkViewAnimator.
        return ((android.widget.TextView) t.getCurrentView()).getText().toString();
    }

    /** Starts the screen this intent names (as a link, a row or a notification does) and lets it load. */
    public static <T extends android.app.Activity> T open(android.content.Intent intent) {
        @SuppressWarnings("unchecked")
        T activity = (T) org.robolectric.Robolectric.buildActivity(AppHarness.activityClass(intent), intent).setup().get();
        AppHarness.settle(() -> false, 2000);
        return activity;
    }

    /** Starts the screen that this one asked for last. */
    public static <T extends android.app.Activity> T next(android.app.Activity from) {
        // Takes, rather than peeks, the intent, so each started screen is opened once.
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no screen started from\n" + screen(from));
        if (intent.getComponent() == null) {
            // A link: the screen whose intent filter takes it.
            android.content.pm.ResolveInfo target = from.getPackageManager().resolveActivity(intent, 0);
            if (target == null) throw new AssertionError("no screen takes " + intent);
            // Sets the resolved class on the intent so that activityClass can load it.
            intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        }
        return open(intent);
    }

    /** Picks this item of the popup menu that was opened last. */
    public static void menu(int itemId) {
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        if (popup == null) throw new AssertionError("no menu opened");
        // Calls the menu's listener directly with the item, as a click on that row would. The
        // listener receives null if the id is not in the menu.
        org.robolectric.Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        AppHarness.settle(() -> false, 500);
    }

    /** Taps the button with this text in the dialog that opened last. */
    public static void dialog(String button) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A missing dialog and a dialog without the button both end in the same assertion.
        android.view.View v = d == null ? null : findText(d.getWindow().getDecorView(), button);
        if (v == null) throw new AssertionError("no dialog with " + button);
        v.performClick();
        AppHarness.settle(() -> false, 500);
    }

    /** Signs a new user up with the server. */
    public static Actor newUser(String name) {
        return new Actor(name);
    }


    /**
     * Copies frm-id into the caller's map before posting. The reply key drops "form" from the key
     * and adds "post", so "signupform" reads "signuppost". Anything but type "success" throws with
     * the whole reply.
     */
    static JsonObject form(String formUrl, String key, Map<String, String> fields, byte[] file) {
        JsonObject form = get(formUrl).getAsJsonObject(key);
        fields.put("frm-id", form.get("frm-id").getAsString());
        JsonObject r = post(form.get("formAction").getAsString(), fields, file)
                .getAsJsonObject(key.substring(0, key.length() - 4) + "post");
        if (!"success".equals(r.get("type").getAsString())) throw new IllegalStateException(r.toString());
        return r;
    }

    static JsonObject get(String url) {
        try {
            // No method is set, so HttpURLConnection sends a GET.
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            return read(c);
        } catch (Exception e) {
            // Any failure, including a status at or above 400, surfaces as an
            // IllegalStateException around the cause.
            throw new IllegalStateException(e);
        }
    }

    static JsonObject post(String url, Map<String, String> fields, byte[] file) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setDoOutput(true);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Without a file, the fields go as one url-encoded body; with a file, each field
            // becomes its own multipart part.
            if (file == null) {
                StringBuilder b = new StringBuilder();
                for (Map.Entry<String, String> e : fields.entrySet())
                    b.append(b.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(e.getValue(), "UTF-8"));
                body.write(b.toString().getBytes(StandardCharsets.UTF_8));
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            } else {
                // The boundary only needs to be absent from the body, which a name plus nanoTime
                // keeps it for these small fields and the image.
                String boundary = "feedsteps" + System.nanoTime();
                for (Map.Entry<String, String> e : fields.entrySet())
                    body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n\r\n"
                            + e.getValue() + "\r\n").getBytes(StandardCharsets.UTF_8));
                // The image goes in the "photo" part, after all the text fields.
                body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"photo\"; filename=\"photo.png\"\r\n"
                        + "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                body.write(file);
                // The closing boundary ends in "--", which marks the last part.
                body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
                c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            }
            // The body is built in memory first, then written in one go and closed before the
            // response is read.
            try (OutputStream out = c.getOutputStream()) {
                body.writeTo(out);
            }
            return read(c);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject read(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getInputStream()) {
            // The whole answer is parsed as one JSON object. A top-level array or a plain value
            // throws.
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** A small solid picture, as the capture screen would hand the uploader. */
    static byte[] png() {
        try {
            // A 64 by 48 image in a single colour gives a small and predictable upload.
            BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, 0x3F51B5);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
