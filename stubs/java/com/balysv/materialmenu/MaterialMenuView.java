package com.balysv.materialmenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for Material Menu's MaterialMenuView (real name): a view drawing the menu icon in its state. */
public class MaterialMenuView extends View {
    /** the drawable */
    public final a_2 a;
    /** the current icon state */
    public f b = f.BURGER;
    private ValueAnimator animator;

    public MaterialMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colour and stroke width are fixed here (white, 2 dp) and attrs is never read, whereas
        // Material Menu's view takes them from its XML attributes.
        a = new a_2(Color.WHITE, 2 * getResources().getDisplayMetrics().density);
        a.setCallback(this);
    }

    @Override
    protected boolean verifyDrawable(android.graphics.drawable.Drawable who) {
        return who == a || super.verifyDrawable(who);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int size = Math.min(w, h) / 2;
        a.setBounds((w - size) / 2, (h - size) / 2, (w + size) / 2, (h + size) / 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        a.draw(canvas);
    }

    /** animateState */
    public final void a(f state) {
        if (animator != null)
            animator.cancel();
        e pair = e.of(b, state);
        if (pair == null) {
            setState(state);
            return;
        }
        a.g_3 = pair;
        a.f_3 = b;
        a.h_3 = state;
        b = state;
        float end = state == pair.b() ? 1 : 0;
        animator = ValueAnimator.ofFloat(1 - end, end);
        animator.setDuration(300);
        animator.addUpdateListener(anim -> a.a((Float) anim.getAnimatedValue()));
        animator.start();
    }

    /** animateState with the real-named state enum */
    public final void a(MaterialMenuDrawable.IconState state) {
        a(f.valueOf(state.name()));
    }

    public void setState(f state) {
        b = state;
        a.show(state);
    }

    public void setRTLEnabled(boolean enabled) {
        a.rtl = enabled;
        invalidate();
    }

    /**
     * Only the View's own state is saved, so the icon state is lost on recreation; Material Menu's
     * view saves and restores it.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }
}
