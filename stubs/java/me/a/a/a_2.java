package me.a.a;

import android.text.Layout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for AutofitTextView's AutofitHelper (shortened name): shrinks the text size of a
 * single-line TextView until its text fits the view's width, on every layout.
 */
public final class a_2 implements View.OnLayoutChangeListener {
    private final TextView view;
    private final float maxSize;
    private final float minSize;

    private a_2(TextView view) {
        this.view = view;
        maxSize = view.getTextSize();
        minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, view.getResources().getDisplayMetrics());
    }

    /** create */
    public static a_2 a(TextView view) {
        a_2 helper = new a_2(view);
        view.setSingleLine();
        view.addOnLayoutChangeListener(helper);
        return helper;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        int width = right - left - view.getPaddingLeft() - view.getPaddingRight();
        if (width <= 0)
            return;
        TextPaint paint = new TextPaint(view.getPaint());
        CharSequence text = view.getText();
        float size = maxSize;
        paint.setTextSize(size);
        while (size > minSize && Layout.getDesiredWidth(text, paint) > width) {
            size -= 1;
            paint.setTextSize(size);
        }
        if (size != view.getTextSize())
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
