/*
 * Helpers for the profile, posting, queue and settings tests, which drive the dashboard and its
 * screens under Robolectric. They set up the device (permissions, camera, GL), write picture
 * files, and answer the gallery and crop requests that screens start for a result. They also click
 * through dialogs, drawer rows and preferences by their shown text. Screens the app starts are
 * built from the intents Robolectric recorded. started, request and uploadStarted each drain those
 * queues as they read, so a later call only sees what was started after. Where the app just needs
 * time, AppHarness.settle is given a condition that never holds.
 */
package com.velvozo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.velvozo.app.DashboardActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps of the profile, posting, queue and settings tests: the dashboard, dialogs, pictures and the outside apps' results. */
public final class PostingSteps {
    /**
     * Private constructor: only static helpers, never instances.
     */
    private PostingSteps() {
    }

    /** Signs a new user up and opens the dashboard, as the launcher does for a signed-in user. */
    public static DashboardActivity dashboard(String username) {
        AppHarness.signUp(username);
        // launch answers the screen the launcher opens; after the sign-up this must be the
        // dashboard, or the step fails naming the screen that opened.
        Activity screen = AppHarness.launch();
        if (!(screen instanceof DashboardActivity)) throw new AssertionError("not the dashboard: " + screen);
        return (DashboardActivity) screen;
    }

    /**
     * From the dashboard's Gallery button to the filter screen: the gallery answers with the
     * picture, the user asks to crop it square, and the crop screen answers with its cut.
     */
    public static Activity filterScreenFromGallery(DashboardActivity dashboard, File picture, int cropColor) throws Exception {
        // The Gallery button starts NewPhotoCaptureActivity, which is then built from its recorded
        // intent.
        dashboard.findViewById(com.velvozo.R.id.fab_select_from_gallery).performClick();
        AppHarness.settle(() -> false, 200);
        Activity capture = started(dashboard, com.velvozo.app.NewPhotoCaptureActivity.class);
        // The pick request is answered with a file URI pointing at the picture.
        answer(capture, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(picture)));
        // "Yes" answers the crop question, and the first entry of lib_crop_modes is then chosen by
        // its shown text.
        press("Yes");
        choose(String.valueOf(capture.getResources().getTextArray(com.velvozo.R.array.lib_crop_modes)[0]));
        // cropAs answers the crop request the screen has just made, with a picture in the given
        // colour.
        cropAs(capture, cropColor);
        // Waits up to 5 s for the screen to show a bitmap; the result is not checked here.
        AppHarness.settle(() -> shownBitmap(capture) != null, 5000);
        return capture;
    }

    /**
     * From the dashboard to the upload queue: a picture from the gallery, cropped, Next, a new
     * album of the first category with the given name, the title, Send. Answers the uploader's intent.
     */
    public static Intent queuePhoto(DashboardActivity dashboard, String title, String album) throws Exception {
        // The gallery gets a 200 by 200 blue picture named after the title, and the crop is
        // answered in blue too.
        Activity capture = filterScreenFromGallery(dashboard, picture(title + ".jpg", 200, 200, Color.BLUE), Color.BLUE);
        // The first Send moves on to the album and title step.
        capture.findViewById(com.velvozo.R.id.sendbar_view_send_btn).performClick();
        AppHarness.settle(() -> false, 500);
        // The views of that step live in the fragment added last to content_frame, so they are
        // looked up through onTop rather than on the activity.
        onTop(capture, com.velvozo.R.id.btnAdd).performClick();
        awaitDialog("New album");
        ((android.widget.EditText) dialog().findViewById(com.velvozo.R.id.edit_text_album_title)).setText(album);
        ((android.widget.Spinner) dialog().findViewById(com.velvozo.R.id.spinner1)).setSelection(1);
        press("OK");
        android.widget.Spinner albums = (android.widget.Spinner) onTop(capture, com.velvozo.R.id.spinner1);
        // The album counts as created once the screen's album spinner selects an item whose text
        // is the album name.
        AppHarness.settle(() -> album.equals(String.valueOf(albums.getSelectedItem())), 5000);
        ((android.widget.EditText) onTop(capture, com.velvozo.R.id.editPhotoTitle)).setText(title);
        onTop(capture, com.velvozo.R.id.sendbar_view_send_btn).performClick();
        // The capture screen finishes after the last Send; the uploader's intent is then read from
        // its recorded service starts.
        AppHarness.settle(capture::isFinishing, 5000);
        return uploadStarted(capture);
    }

    /** The picture the filter screen shows, or null while none. */
    public static Bitmap shownBitmap(Activity capture) {
        android.widget.ImageView view = capture.findViewById(com.velvozo.R.id.iv_photo);
        // Only a BitmapDrawable yields a bitmap; any other drawable, or none, gives null.
        return view.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                ? ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    /** A phone with a camera and OpenGL ES 2.0 whose user granted the camera and storage permissions. */
    public static void phone() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted through the application's shadow, so permission checks anywhere in the app pass.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA, true);
        // The GL version goes into ConfigurationInfo.reqGlEsVersion, which the ActivityManager
        // shadow then reports as the device configuration.
        android.content.pm.ConfigurationInfo gl = new android.content.pm.ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(gl);
    }

    /** Writes a plain picture of the given size to a file, as a gallery or camera would hold it. */
    public static File picture(String name, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The file is filled with one colour and written as JPEG at quality 90 into the cache
        // directory; a file of the same name is overwritten.
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The activity of this type started last, built and shown. */
    public static Activity started(Activity from, Class<? extends Activity> type) {
        Intent next = null, later;
        // Drains every started activity and keeps the last one of the type; the others are dropped
        // from the queue.
        while ((later = shadowOf(from).getNextStartedActivity()) != null)
            if (later.getComponent() != null && later.getComponent().getClassName().equals(type.getName())) next = later;
        if (next == null) throw new AssertionError("no " + type.getSimpleName() + " started from " + from);
        // AppHarness.activityClass picks the class from the intent, and the activity is built and
        // taken through setup.
        Activity started = Robolectric.buildActivity(AppHarness.activityClass(next), next).setup().get();
        AppHarness.settle(() -> false, 500);
        return started;
    }

    /** Answers the request the activity started for a result (gallery, camera or crop) with the given data. */
    public static Intent answer(Activity activity, String action, Intent data) {
        org.robolectric.shadows.ShadowActivity.IntentForResult request = request(activity, action);
        // receiveResult hands RESULT_OK and the data to the activity's onActivityResult for that
        // request.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        AppHarness.settle(() -> false, 300);
        return request.intent;
    }

    /** The crop screen's part: reads the crop request, writes a picture of the asked size where it asks and answers OK. */
    public static void cropAs(Activity activity, int color) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult request = request(activity, "com.android.camera.action.CROP");
        Uri output = request.intent.getParcelableExtra("output");
        // The picture is outputX / 8 by outputY / 8 with integer division, so 800 by 800 gives 100
        // by 100. A value under 8, or a missing extra (0), gives a zero size, and createBitmap
        // throws.
        Bitmap bitmap = Bitmap.createBitmap(request.intent.getIntExtra("outputX", 0) / 8,
                request.intent.getIntExtra("outputY", 0) / 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The picture is written to the path of the request's output URI, where the screen reads
        // it back; the result intent carries no data.
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        AppHarness.settle(() -> false, 300);
    }

    /** The last request for a result with this action that the activity started. */
    public static org.robolectric.shadows.ShadowActivity.IntentForResult request(Activity activity, String action) {
        org.robolectric.shadows.ShadowActivity.IntentForResult request, found = null;
        // Drains every request and keeps the last with the action; a request with no action never
        // matches.
        while ((request = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (action.equals(request.intent.getAction())) found = request;
        }
        if (found == null) throw new AssertionError("no " + action + " asked");
        return found;
    }

    /** The view with this id on the screen on top of the content frame (a fragment added over another). */
    public static View onTop(Activity activity, int id) {
        ViewGroup frame = activity.findViewById(com.velvozo.R.id.content_frame);
        // The last child of content_frame is the view added latest, and findViewById searches only
        // its subtree.
        return frame.getChildAt(frame.getChildCount() - 1).findViewById(id);
    }

    /** The intent that started the uploader for a queued photo (its extra names the queue row). */
    public static Intent uploadStarted(Activity activity) {
        Intent service;
        while ((service = shadowOf(activity).getNextStartedService()) != null) {
            // The first start carrying extra_process_item is returned. Starts before it are
            // drained and dropped, and those after it stay queued.
            if (service.hasExtra("extra_process_item")) return service;
        }
        throw new AssertionError("no upload started");
    }

    /** Runs the app until a dialog showing this text is on top. */
    public static void awaitDialog(String text) {
        // Waits for a showing dialog that contains the text; on timeout the message includes that
        // dialog's visible text.
        if (!AppHarness.settle(() -> top() != null && find(top().getWindow().getDecorView(), text) != null, 5000))
            throw new AssertionError("no dialog with " + text + (top() == null ? "" : ":\n" + AppHarness.visibleText(top().getWindow().getDecorView())));
    }

    /** The dialog on top. */
    public static Dialog dialog() {
        Dialog dialog = top();
        if (dialog == null) throw new AssertionError("no dialog showing");
        return dialog;
    }

    /** The last shown dialog that is still showing, or null. */
    private static Dialog top() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans newest first. Dismissed dialogs stay in the shown list, so isShowing filters them
        // out.
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) return shown.get(i);
        return null;
    }

    /** Clicks the button with this text in the dialog on top. */
    public static void press(String text) {
        View button = find(dialog().getWindow().getDecorView(), text);
        // Fails with the dialog's visible text, so the message shows which buttons were there.
        if (button == null) throw new AssertionError("no button " + text + " in\n" + AppHarness.visibleText(dialog().getWindow().getDecorView()));
        button.performClick();
        // The condition never holds, so the click gets 200 ms to take effect.
        AppHarness.settle(() -> false, 200);
    }

    /** Clicks the button with this text in the dialog on top, if one shows it. */
    public static void pressIfAsked(String text) {
        // Does nothing when no dialog shows or its text is missing.
        if (top() != null && find(top().getWindow().getDecorView(), text) != null) press(text);
    }

    /** Clicks the list row with this text in the dialog on top. */
    public static void choose(String text) {
        // Uses the first ListView in the dialog, and compares each adapter item's String.valueOf,
        // not the rendered row.
        ListView list = first(dialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (String.valueOf(list.getAdapter().getItem(i)).equals(text)) {
                // Clicked with a null view but the row's position and id, as the list's item
                // listener receives them.
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                AppHarness.settle(() -> false, 200);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Opens the drawer with the toolbar's menu button. */
    public static void openDrawer(Activity activity) {
        activity.findViewById(com.velvozo.R.id.action_bar_menu).performClick();
        // The drawer slides as the screen is drawn, frame by frame.
        View decor = activity.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1 by 1 before layout, since createBitmap rejects a
        // zero size.
        Bitmap frame = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        AppHarness.settle(() -> {
            decor.draw(new android.graphics.Canvas(frame));
            // The drawer counts as open once a list row showing "Home" is visible.
            return row(decor, "Home") != null;
        }, 3000);
    }

    /** Clicks a drawer row, scrolling the drawer's list down to it as a finger would. */
    public static void drawer(Activity activity, String text) {
        openDrawer(activity);
        View home = row(activity.getWindow().getDecorView(), "Home");
        if (home == null) throw new AssertionError("no drawer:\n" + tree(activity.getWindow().getDecorView(), ""));
        // row returns a direct child of a RecyclerView, so the Home row's parent is the drawer
        // list.
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) home.getParent();
        // Scrolling to the last item lets rows further down get bound, and the wait below ends
        // once the text shows.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHarness.settle(() -> find(list, text) != null, 2000);
        click(activity, text);
    }

    /** Settings (unless showing), Log out, Yes: back to the login screen. */
    public static void logOut(DashboardActivity dashboard) {
        // "Profile status" only shows on the settings screen, so it marks whether the drawer has
        // to be used first.
        if (find(dashboard.getWindow().getDecorView(), "Profile status") == null) drawer(dashboard, "Settings");
        AppHarness.settle(() -> find(dashboard.getWindow().getDecorView(), "Profile status") != null, 5000);
        click(dashboard, "Log out");
        awaitDialog("Yes");
        press("Yes");
        AppHarness.settle(() -> false, 1000);
    }

    /** Settings, Profile status, Private profile: the account turns private on the server. */
    public static void goPrivate(DashboardActivity dashboard, String username) {
        drawer(dashboard, "Settings");
        AppHarness.settle(() -> find(dashboard.getWindow().getDecorView(), "Profile status") != null, 5000);
        click(dashboard, "Profile status");
        awaitDialog("Private profile");
        choose("Private profile");
        // Checked on the server's own record through AppHarness.server().isPublic, within 5 s.
        if (!AppHarness.settle(() -> !AppHarness.server().isPublic(username), 5000)) throw new AssertionError(username + " still public");
    }

    /** Opens a user's profile as a tap on a user name does. */
    public static Activity profile(Activity from, String username) {
        // Opened with the app's own startProfile, then built from the intent it recorded.
        com.velvozo.app.NewProfileActivity.startProfile(from, username, username);
        Activity profile = started(from, com.velvozo.app.NewProfileActivity.class);
        AppHarness.settle(() -> false, 1500);
        return profile;
    }

    /** The list row (a direct child of a RecyclerView) that shows this text, or null. */
    public static View row(View root, String text) {
        List<TextView> texts = new ArrayList<>();
        collect(root, TextView.class, texts);
        for (TextView t : texts) {
            if (!t.isShown() || !text.contentEquals(t.getText())) continue;
            View view = t;
            // Climbs until the parent is a RecyclerView and returns that child; a text outside any
            // list gives null, and the next text is tried.
            while (view != null && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView))
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            if (view != null) return view;
        }
        return null;
    }

    /** Clicks what shows this text on the screen (a drawer row, a preference), or its nearest clickable parent. */
    public static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            // Further down a list: scroll the lists on the screen to their ends, as a finger would.
            List<androidx.recyclerview.widget.RecyclerView> lists = new ArrayList<>();
            collect(activity.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class, lists);
            for (androidx.recyclerview.widget.RecyclerView list : lists)
                if (list.isShown() && list.getAdapter() != null) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            AppHarness.settle(() -> find(activity.getWindow().getDecorView(), text) != null, 2000);
            view = find(activity.getWindow().getDecorView(), text);
        }
        if (view == null) throw new AssertionError("no " + text + " on\n" + screenText(activity));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        AppHarness.settle(() -> false, 300);
    }

    public static String tree(View v, String indent) {
        // One line per view, indented one more space per level, with the class name, visibility
        // value and, for a TextView, its quoted text; used in failure messages.
        StringBuilder b = new StringBuilder(indent + v.getClass().getName() + " vis=" + v.getVisibility() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "") + "\n");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(tree(((ViewGroup) v).getChildAt(i), indent + " "));
        return b.toString();
    }

    /** The view with exactly this text under the root, or null. */
    public static View find(View root, String text) {
        // A view that is not shown is skipped with its whole subtree, and the first depth-first
        // match is returned.
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view of this type under the root, or null. */
    public static <T> T first(View root, Class<T> type) {
        List<T> all = new ArrayList<>();
        collect(root, type, all);
        // Views are collected depth-first with the root first, so the first hit is the topmost,
        // earliest match.
        return all.isEmpty() ? null : all.get(0);
    }

    private static <T> void collect(View root, Class<T> type, List<T> out) {
        // The root itself is included when it is of the type, even if it is not shown.
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), type, out);
        }
    }

    /** The text on the screen and its dialog. */
    public static String screenText(Activity activity) {
        Dialog dialog = top();
        // The screen's visible text, then the dialog's text after a separator, when a dialog is
        // showing.
        return AppHarness.visibleText(activity.getWindow().getDecorView())
                + (dialog != null && dialog.isShowing() ? "--dialog--\n" + AppHarness.visibleText(dialog.getWindow().getDecorView()) : "");
    }

}
