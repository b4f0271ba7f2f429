/*
 * Starts the drawer activity from an intent and clicks its menu toggle. It then draws the window
 * into an off-screen bitmap on each wait round until the right-hand drawer reports open.
 */
package com.velvozo.app.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** B13: the drawer screen, started by intent, opens its drawer from the menu toggle. */
public class TestDrawerActivityTest extends AppTest {

    @Test
    public void menuToggleOpensTheDrawer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestDrawerActivity.class);
        TestDrawerActivity screen = Robolectric.buildActivity(TestDrawerActivity.class, intent).setup().get();
        DrawerLayout layout = screen.drawer.getDrawerLayout();
        assertFalse(layout.isDrawerOpen(Gravity.RIGHT));

        screen.findViewById(R.id.action_bar_menu).performClick();

        // The drawer slides as frames are drawn (the host draws none by itself).
        View decor = screen.getWindow().getDecorView();
        // A bitmap as large as the window, drawn into again and again, gives the slide animation
        // the frames it needs.
        Canvas frame = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        assertTrue(AppHarness.settle(() -> {
            decor.draw(frame);
            return layout.isDrawerOpen(Gravity.RIGHT);
        }, 30000));
        // The screen's own drawerOpened field must be set as well as the layout's state.
        assertTrue(screen.drawerOpened);
    }
}
