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

import com.velvozo.server.ApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared by the tests and the start: one stand-in server for the JVM, the launcher, and a way to let requests settle. */
public final class AppHarness {
    private static ApiServer server;

    public static synchronized ApiServer server() {
        if (server == null) {
            System.setProperty("java.awt.headless", "true");
            server = ApiServer.start();
            server.useAsProxy();
        }
        return server;
    }

    /** Starts the activity the manifest names as the launcher, as the home screen would. */
    public static Activity launch() {
        server();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(activityClass(launcher), launcher).setup().get();
        settle(() -> false, 1500);
        return following(activity);
    }

    /** The activity that this one started, if it started one and finished (as a gate does), else itself. */
    public static Activity following(Activity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next == null || !activity.isFinishing()) return activity;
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
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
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
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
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
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
