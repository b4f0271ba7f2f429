/*
 * Keeps the activity's menu icon in step with the drawer. a(View) sets activity.drawerOpened and
 * b(View) clears it. a(float) turns each slide offset into a state on materialMenu's drawable,
 * mirroring the offset while drawerOpened is true.
 */
package com.velvozo.app.fragments;

import android.view.View;

import com.balysv.materialmenu.MaterialMenuView;

final class DrawerMenuSlideListener
        implements com.mikepenz.materialdrawer.r
{
    final TestDrawerActivity activity;

    DrawerMenuSlideListener(TestDrawerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void a(View view)
    {
        activity.drawerOpened = true;
    }

    @Override
    public final void a(float offset)
    {
        boolean fromFirstState = true;
        MaterialMenuView materialMenu = this.activity.materialMenu;
        com.balysv.materialmenu.e animationState = com.balysv.materialmenu.e.BURGER_ARROW;
        // When the drawer was opened, animate back from the arrow
        if (this.activity.drawerOpened)
        {
            // Mirrors within the same range, so an offset of 0.5 becomes 1.5 and 0 becomes 2; the
            // range check below runs after this, so any value outside 0 to 2 throws either way.
            offset = 2.0F - offset;
        }
        com.balysv.materialmenu.a_2 menuDrawable = materialMenu.a;
        if (offset < 0.0F || offset > 2.0F)
        {
            throw new IllegalArgumentException(String.format("Value must be between %s and %s", Float.valueOf(0.0F),
                    Float.valueOf(2.0F)));
        }
        menuDrawable.g_3 = animationState;
        // fromFirstState stays true below 1 and at exactly 2, and is false from 1 up to but not
        // including 2. When false, the next two lines swap animationState.a() and b().
        if (!(offset < 1.0F) && offset != 2.0F)
        {
            fromFirstState = false;
        }
        menuDrawable.f_3 = fromFirstState ? animationState.a() : animationState.b();
        menuDrawable.h_3 = fromFirstState ? animationState.b() : animationState.a();
        menuDrawable.a(Float.valueOf(offset));
        materialMenu.b = menuDrawable.f_3;
    }

    @Override
    public final void b(View view)
    {
        this.activity.drawerOpened = false;
    }
}
