package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

/**
 * Stand-in for Material Dialogs' MaterialDialog.Builder (shortened name). Members whose constant
 * arguments were folded into the library (d(), c(), e(), f(), b()) keep those constants here.
 */
public class m {
    final Context context;
    CharSequence title, content, positiveText, negativeText;
    int titleGravity = -1, itemsGravity = -1;
    boolean cancelable = true, progress, autoDismiss = true, input;
    int inputType = InputType.TYPE_CLASS_TEXT;
    View customView;
    boolean wrapInScroll;
    CharSequence[] items;
    ListAdapter adapter;
    int selectedIndex = -1;
    n callback;
    v onPositive, onNegative;
    q listCallback;
    s singleChoiceCallback;
    DialogInterface.OnCancelListener cancelListener;
    DialogInterface.OnDismissListener dismissListener;

    public m(Context context) {
        this.context = context;
    }

    public final m a(int titleRes) {
        return a(context.getText(titleRes));
    }

    public final m a(CharSequence title) {
        this.title = title;
        return this;
    }

    public final m b(int contentRes) {
        return b(context.getText(contentRes));
    }

    public final m b(CharSequence content) {
        this.content = content;
        return this;
    }

    public final m c(int positiveRes) {
        positiveText = context.getText(positiveRes);
        return this;
    }

    public final m d(int negativeRes) {
        negativeText = context.getText(negativeRes);
        return this;
    }

    /** progress(true, 0): an indeterminate progress dialog. */
    public final m d() {
        progress = true;
        return this;
    }

    public final m a(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public final m a(n callback) {
        this.callback = callback;
        return this;
    }

    public final m a(v onPositive) {
        this.onPositive = onPositive;
        return this;
    }

    public final m b(v onNegative) {
        this.onNegative = onNegative;
        return this;
    }

    /**
     * Custom content is allowed alongside a custom view here, while the library's customView
     * throws IllegalStateException when content is already set.
     */
    public final m a(View view, boolean wrapInScroll) {
        customView = view;
        this.wrapInScroll = wrapInScroll;
        return this;
    }

    /** customView(R.layout.dialog_create_album, true): the album form (looked up by name, it is the app's layout). */
    public final m c() {
        int layout = context.getResources().getIdentifier("dialog_create_album", "layout", context.getPackageName());
        return a(LayoutInflater.from(context).inflate(layout, null), true);
    }

    /** autoDismiss(false): the buttons leave the dialog open, the callback dismisses it. */
    public final m e() {
        autoDismiss = false;
        return this;
    }

    /** inputType(TYPE_CLASS_TEXT) of the input field. */
    public final m f() {
        inputType = InputType.TYPE_CLASS_TEXT;
        return this;
    }

    /** input(null, null, callback): an input field, read back with h.g(). */
    public final m a(p callback) {
        // The callback is never stored or called, whereas the library calls its input callback
        // with the typed text when the positive button is pressed; the text has to be read through
        // h.g().
        input = true;
        return this;
    }

    public final m a(String[] items) {
        this.items = items;
        return this;
    }

    /** items(R.array.lib_crop_modes): the crop modes CropIntentLauncher knows, in its order. */
    public final m b() {
        items = context.getResources().getTextArray(com.velvozo.R.array.lib_crop_modes);
        return this;
    }

    public final m a(q callback) {
        listCallback = callback;
        return this;
    }

    public final m a(int selectedIndex, s callback) {
        this.selectedIndex = selectedIndex;
        singleChoiceCallback = callback;
        return this;
    }

    public final m a(ListAdapter adapter, q callback) {
        this.adapter = adapter;
        listCallback = callback;
        return this;
    }

    public final m b(f gravity) {
        itemsGravity = gravity.gravity;
        return this;
    }

    public final m a(f gravity) {
        titleGravity = gravity.gravity;
        return this;
    }

    public final m a(DialogInterface.OnCancelListener listener) {
        cancelListener = listener;
        return this;
    }

    public final m a(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    public final MaterialDialog g() {
        return new MaterialDialog(this);
    }

    public final MaterialDialog h() {
        MaterialDialog dialog = g();
        dialog.show();
        return dialog;
    }

    ListAdapter listAdapter() {
        if (adapter != null)
            return adapter;
        int row = singleChoiceCallback != null ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_1;
        return new ArrayAdapter<CharSequence>(context, row, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                if (itemsGravity != -1)
                    view.setGravity(itemsGravity | Gravity.CENTER_VERTICAL);
                return view;
            }
        };
    }
}
