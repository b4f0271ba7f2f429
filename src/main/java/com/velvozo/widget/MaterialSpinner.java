/*
 * onDraw adds two lines of text: a floating label at the top while floatingLabelVisible is set,
 * and an error at the bottom while error is non-null. Every adapter and item listener passed in is
 * wrapped in HintAdapter or SpinnerItemSelectedListener. showFloatingLabel, hideFloatingLabel and
 * scrollToPosition have package access, so those wrappers can call them.
 */
package com.velvozo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.velvozo.R;

/**
 * Spinner whose first row is a hint (position 0), with a floating label over the selection and an
 * error line under it. The hint comes from the ms_hint attribute (or android:hint).
 */
public class MaterialSpinner extends Spinner {

    CharSequence hint;
    CharSequence floatingLabelText;
    CharSequence error;
    boolean floatingLabelVisible;
    /**
     * Starts at -1, before any position; nothing in this class changes it.
     */
    int lastPosition = -1;
    int hintColor;
    int disabledColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialSpinner);
        hint = a.getText(R.styleable.MaterialSpinner_ms_hint);
        // ms_hint wins, and android:hint is read only when ms_hint is absent.
        if (hint == null) hint = a.getText(R.styleable.MaterialSpinner_android_hint);
        floatingLabelText = a.getText(R.styleable.MaterialSpinner_ms_floatingLabelText);
        a.recycle();
        // These colours are fixed in code; they are not read from attributes.
        hintColor = Color.GRAY;
        disabledColor = Color.LTGRAY;
        paint.setTextSize(getResources().getDimension(R.dimen.spinner_label_text_size));
        // Spinner is a ViewGroup, and a ViewGroup skips onDraw by default, so without this neither
        // the label nor the error would be drawn.
        setWillNotDraw(false);
        // The wrapper goes in at construction, so a spinner that never gets an outside listener
        // still has one.
        super.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, null));
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        // Every adapter, even null, is wrapped, so getAdapter returns the HintAdapter and never
        // the caller's adapter.
        super.setAdapter(new HintAdapter(this, adapter, getContext()));
    }

    @Override
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, listener));
    }

    void showFloatingLabel() {
        floatingLabelVisible = true;
        invalidate();
    }

    void hideFloatingLabel() {
        floatingLabelVisible = false;
        invalidate();
    }

    public void setError(CharSequence error) {
        this.error = error;
        invalidate();
    }

    void scrollToPosition(int position) {
        setSelection(position);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (floatingLabelVisible) {
            // floatingLabelText wins over hint. One of the two must be set before the label is
            // shown, or toString throws on null.
            CharSequence label = floatingLabelText != null ? floatingLabelText : hint;
            paint.setColor(hintColor);
            // The baseline sits at y equal to the text size, so 12 px text puts the baseline at 12
            // and the glyphs in about the top 12 px. x is the left padding.
            canvas.drawText(label.toString(), getPaddingLeft(), paint.getTextSize(), paint);
        }
        if (error != null) {
            paint.setColor(Color.RED);
            // The baseline sits one descent above the bottom, so descenders end at the view's
            // bottom edge.
            canvas.drawText(error.toString(), getPaddingLeft(), getHeight() - paint.descent(), paint);
        }
    }
}
