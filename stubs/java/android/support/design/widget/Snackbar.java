// Stands in for the support library's Snackbar (the AndroidX one is final): a material bottom bar with the support API, its shortened members and fields b (the layout) and c (the callback).
package android.support.design.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class Snackbar extends BaseTransientBottomBar<Snackbar> {
    /** getView(): the layout holding the message and the action. */
    public final SnackbarLayout b;
    /** The callback (setCallback writes it); registered when shown. */
    public bh c;

    private Snackbar(ViewGroup parent, SnackbarLayout content) {
        super(parent, content, content);
        // b is the message-and-action row handed to the base bar, which wraps it in an outer
        // layout of its own; the support getView() returns that outer bar, so b is the inner view,
        // not the one getView() gives.
        b = content;
    }

    /** make(View, CharSequence, int). */
    public static Snackbar a(View view, CharSequence text, int duration) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        SnackbarLayout content = SnackbarLayout.create(parent);
        Snackbar snackbar = new Snackbar(parent, content);
        content.getMessageView().setText(text);
        snackbar.setDuration(duration);
        return snackbar;
    }

    /** make(View, int, int). */
    public static Snackbar a(View view, int resId, int duration) {
        return a(view, view.getResources().getText(resId), duration);
    }

    public static Snackbar make(View view, int resId, int duration) {
        return a(view, resId, duration);
    }

    /** setAction(int, OnClickListener). */
    public Snackbar a(int resId, final View.OnClickListener listener) {
        CharSequence text = getContext().getText(resId);
        Button action = b.getActionView();
        if (TextUtils.isEmpty(text) || listener == null) {
            action.setVisibility(View.GONE);
            action.setOnClickListener(null);
        } else {
            action.setVisibility(View.VISIBLE);
            action.setText(text);
            action.setOnClickListener(v -> {
                listener.onClick(v);
                dispatchDismiss(BaseCallback.DISMISS_EVENT_ACTION);
            });
        }
        return this;
    }

    public Snackbar setAction(int resId, View.OnClickListener listener) {
        return a(resId, listener);
    }

    /**
     * Only stores the callback; it is registered when show() runs, so one set after show() takes
     * effect at the next show(), where the support setCallback swaps callbacks at once.
     */
    public Snackbar setCallback(bh callback) {
        c = callback;
        return this;
    }

    /** show(). */
    public void a() {
        show();
    }

    @Override public void show() {
        if (c != null) {
            removeCallback(c);
            addCallback(c);
        }
        super.show();
    }

    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof androidx.coordinatorlayout.widget.CoordinatorLayout) {
                return (ViewGroup) view;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                }
                fallback = (ViewGroup) view;
            }
            if (view != null) {
                Object parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);
        return fallback;
    }

    /** Snackbar.SnackbarLayout of the support library: the message and action row. */
    public static class SnackbarLayout extends SnackbarContentLayout {
        public SnackbarLayout(Context context) {
            super(context);
        }

        static SnackbarLayout create(ViewGroup parent) {
            ViewGroup template = (ViewGroup) LayoutInflater.from(parent.getContext())
                    .inflate(com.google.android.material.R.layout.design_layout_snackbar_include, parent, false);
            SnackbarLayout layout = new SnackbarLayout(template.getContext());
            layout.setLayoutParams(template.getLayoutParams());
            while (template.getChildCount() > 0) {
                View child = template.getChildAt(0);
                template.removeViewAt(0);
                layout.addView(child);
            }
            layout.onFinishInflate();
            return layout;
        }
    }
}
