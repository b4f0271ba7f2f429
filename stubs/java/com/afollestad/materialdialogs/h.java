package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Stand-in for Material Dialogs' MaterialDialog (shortened name): a platform Dialog laid out from the
 * builder's title, content, progress, input field, custom view, list and buttons.
 */
public class h extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    final m builder;
    private final TextView content;
    private EditText input;
    private View customView;
    private Button positive, negative;

    h(m b) {
        super(b.context);
        builder = b;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(24);
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, dp(8));
        if (b.title != null) {
            TextView title = new TextView(b.context);
            title.setText(b.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            if (b.titleGravity != -1)
                title.setGravity(b.titleGravity);
            title.setPadding(0, 0, 0, dp(16));
            root.addView(title, matchWrap());
        }
        LinearLayout contentRow = new LinearLayout(b.context);
        contentRow.setGravity(android.view.Gravity.CENTER_VERTICAL);
        if (b.progress)
            contentRow.addView(new ProgressBar(b.context), new LinearLayout.LayoutParams(dp(40), dp(40)));
        content = new TextView(b.context);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        content.setPadding(b.progress ? dp(16) : 0, 0, 0, 0);
        // Title gravity is applied to the content too; the library sets content gravity
        // separately.
        if (b.titleGravity != -1)
            content.setGravity(b.titleGravity);
        contentRow.addView(content, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(contentRow, matchWrap());
        if (b.content != null)
            content.setText(b.content);
        else if (!b.progress)
            contentRow.setVisibility(View.GONE);
        if (b.input) {
            input = new EditText(b.context);
            input.setInputType(b.inputType);
            root.addView(input, matchWrap());
        }
        if (b.customView != null) {
            customView = b.customView;
            View shown = customView;
            if (b.wrapInScroll) {
                ScrollView scroll = new ScrollView(b.context);
                scroll.addView(customView);
                shown = scroll;
            }
            root.addView(shown, matchWrap());
        }
        if (b.items != null || b.adapter != null) {
            ListView list = new ListView(b.context);
            list.setAdapter(b.listAdapter());
            list.setOnItemClickListener(this);
            if (b.singleChoiceCallback != null) {
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                if (b.selectedIndex >= 0)
                    list.setItemChecked(b.selectedIndex, true);
            }
            root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        if (b.positiveText != null || b.negativeText != null) {
            LinearLayout buttons = new LinearLayout(b.context);
            buttons.setGravity(android.view.Gravity.END);
            negative = button(buttons, b.negativeText);
            positive = button(buttons, b.positiveText);
            root.addView(buttons, matchWrap());
        }
        setContentView(root);
        setCancelable(b.cancelable);
        if (b.cancelListener != null)
            setOnCancelListener(b.cancelListener);
        if (b.dismissListener != null)
            setOnDismissListener(b.dismissListener);
    }

    private Button button(LinearLayout row, CharSequence text) {
        if (text == null)
            return null;
        Button button = new Button(builder.context);
        button.setText(text);
        button.setOnClickListener(this);
        row.addView(button);
        return button;
    }

    private int dp(int value) {
        return (int) (value * builder.context.getResources().getDisplayMetrics().density);
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** getCustomView */
    public final View f() {
        return customView;
    }

    /** getInputEditText */
    public final EditText g() {
        return input;
    }

    /** setContent */
    public final void a(CharSequence text) {
        content.setText(text);
        ((View) content.getParent()).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onClick(View view) {
        if (view == positive) {
            if (builder.callback != null)
                builder.callback.a(this);
            if (builder.onPositive != null)
                builder.onPositive.a(this, c_2.POSITIVE);
        } else {
            if (builder.callback != null)
                builder.callback.b(this);
            if (builder.onNegative != null)
                builder.onNegative.a(this, c_2.NEGATIVE);
        }
        if (builder.autoDismiss)
            dismiss();
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (builder.singleChoiceCallback != null) {
            if (!builder.singleChoiceCallback.a(this, position))
                ((ListView) parent).setItemChecked(builder.selectedIndex, true);
            else
                builder.selectedIndex = position;
            if (builder.autoDismiss && positive == null)
                dismiss();
        } else {
            if (builder.listCallback != null)
                builder.listCallback.a(this, position);
            if (builder.autoDismiss)
                dismiss();
        }
    }
}
