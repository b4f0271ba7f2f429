/*
 * Helpers for the home screens' tests. They start a screen from a caller's intent, sign a user up
 * and out, and open the navigation drawer by drawing frames until it reports open. They can also
 * click a visible text or tap a point the way a touch would land. Service starts the app queued
 * are played back through runStartedServices. That method and stopServices share the services map,
 * which keeps one controller per service class across calls, so stopServices has to run between
 * tests to destroy the controllers and empty the map.
 */
package com.velvozo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.velvozo.app.BaseToolbarActivity;
import com.velvozo.model.User;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Steps of the older home screens' tests: start a screen by intent, click a text, run the started services. */
public final class OlderHomeSteps {

    /**
     * Keyed by the service's class name: the first intent for a class creates its controller, and
     * later intents reuse it.
     */
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    /** Starts the screen with the intent, as another screen or a notification would. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setClass overwrites the intent's component with the screen, so the caller only fills in
        // the action and extras.
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        // The condition never holds, so the screen gets the whole 1.5 s to load.
        AppHarness.settle(() -> false, 1500);
        return activity;
    }

    /** Signs a new user up and out again (the app's sign-out), so that another user can sign up next. */
    public static void signUpAndOut(String username) {
        Activity screen = AppHarness.signUp(username);
        // The wait below ends once the app reports no current user, so the next sign-up starts
        // from a signed-out state.
        User.logoutUser(screen, false);
        AppHarness.settle(() -> User.getCurrentUser() == null, 10000);
    }

    /** Opens the screen's drawer from the toolbar's menu button and answers the drawer's panel once it is open. */
    public static View openDrawer(BaseToolbarActivity screen) {
        // The drawer layout is fetched before the click so the poll below can read its open state.
        DrawerLayout layout = screen.getDrawer().drawerResult.getDrawerLayout();
        screen.findViewById(R.id.action_bar_menu).performClick();
        // The drawer slides as frames are drawn (the host draws none by itself).
        View decor = screen.getWindow().getDecorView();
        // The frame bitmap takes the decor's size, and Bitmap.createBitmap rejects a zero width or
        // height, so the screen must already be laid out.
        Canvas frame = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        AppHarness.settle(() -> {
            decor.draw(frame);
            // Each poll draws one frame and then checks whether the drawer on the END edge is
            // open.
            return layout.isDrawerOpen(Gravity.END);
        }, 6000);
        // The layout's second child is returned as the drawer's panel.
        return layout.getChildAt(1);
    }

    /** Clicks the shown text's clickable row, as a finger on it would; answers whether the text was there. */
    public static boolean clickText(View root, String text) {
        View hit = find(root, text);
        while (hit != null && !hit.isClickable()) hit = hit.getParent() instanceof View ? (View) hit.getParent() : null;
        // Answers false when the text is missing, when no clickable ancestor exists, or when
        // performClick itself returns false.
        return hit != null && hit.performClick();
    }

    /** Touches the view's middle with a finger: the window hands the touch to whatever lies on top there. */
    public static void fingerTap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The tap lands at the view's centre in window coordinates: a view at (100, 40) that is
        // 200 by 60 is tapped at x 200, y 70.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // The events go to the root view, so whatever lies on top at that point receives them, not
        // necessarily this view. DOWN and UP on the same point 50 ms apart make one tap.
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        AppHarness.settle(() -> false, 500);
    }

    private static View find(View v, String text) {
        // A view that is not shown is skipped with its whole subtree. The search is depth-first
        // and the first match wins.
        if (!v.isShown()) return null;
        // contentEquals compares the whole text, so "Home" does not match "Home page".
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Hands every intent the app started a service with to that service (one running instance a class), as the system would. */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() {
        Intent intent;
        // getNextStartedService removes each intent it returns, so the loop also picks up services
        // started while earlier ones were being handled.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                // The class is looked up by its name, and create runs the service's onCreate only
                // once per class.
                service = Robolectric.buildService((Class<? extends Service>) classNamed(name), intent).create();
                services.put(name, service);
            }
            // Every delivery passes the same flags and start id to onStartCommand.
            service.withIntent(intent).startCommand(0, 1);
        }
    }

    private static Class<?> classNamed(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Wrapped as unchecked, so an unknown service class fails the step.
            throw new IllegalStateException(e);
        }
    }

    /** Forgets the running services (after a test). */
    public static void stopServices() {
        // Each controller is destroyed and the map is emptied, so the next runStartedServices
        // creates fresh instances.
        for (ServiceController<? extends Service> service : services.values()) service.destroy();
        services.clear();
    }
}
