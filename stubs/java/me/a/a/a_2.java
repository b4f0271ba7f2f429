package me.a.a;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for AutofitTextView's AutofitHelper (shortened name): on every layout, shrinks the text
 * size of a TextView (down to 8sp) until its text fits the view's width in its maximum number of
 * lines (one line when no maximum is set).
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
        int maxLines = view.getMaxLines() > 0 && view.getMaxLines() < Integer.MAX_VALUE ? view.getMaxLines() : 1;
        while (size > minSize && (maxLines == 1 ? Layout.getDesiredWidth(text, paint) > width
                : StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).build().getLineCount() > maxLines)) {
            size -= 1;
            paint.setTextSize(size);
        }
        if (size != view.getTextSize())
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
