/*
 * A CoordinatorLayout that holds one content child plus optional loading, empty and error layouts,
 * and shows only one of them according to an int state. init inflates the state layouts named by
 * XML attributes and adds them first. Each addView and addViewInLayout override then records the
 * first other child as contentView through isValidChild. onAttachedToWindow requires that content
 * child and applies the state, setViewState reapplies it on change, and updateVisibility makes the
 * current state's view VISIBLE and the rest GONE, optionally filling error text from a
 * VolleyError.
 */
package com.velvozo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.velvozo.R;
import com.velvozo.api.error.ApiError;
import com.velvozo.util.OnLinkClickListener;
import com.velvozo.util.UiUtils;

public class MultiStateView extends CoordinatorLayout {
    /**
     * These values match the msvViewState attribute values 0 to 3 read in init; getViewForState
     * and updateVisibility switch on them.
     */
    public static final int STATE_CONTENT = 0;
    public static final int STATE_ERROR = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_LOADING = 3;

    /**
     * getResourceId returns this when an attribute is absent; real resource ids are positive, so
     * the >= 0 checks in init skip inflation for it.
     */
    private static final int INVALID_LAYOUT = -1;

    /**
     * Meant to hold a STATE_ constant, but setViewState stores any int; other values reach the
     * default branch of updateVisibility and show content.
     */
    public int viewState = STATE_CONTENT;

    public View loadingView;
    public View emptyView;
    public View errorView;
    public View contentView;

    public LayoutInflater inflater;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Initialize the view.
     */
    private void init(AttributeSet attrs) {
        inflater = LayoutInflater.from(getContext());

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MultiStateView);

        int loadingId = a.getResourceId(R.styleable.MultiStateView_msvLoadingView, INVALID_LAYOUT);
        if (loadingId >= 0) {
            // Each state view is assigned before addView, so isValidChild sees it as a state view
            // and does not take it as contentView.
            loadingView = inflater.inflate(loadingId, this, false);
            addView(loadingView, loadingView.getLayoutParams());
        }

        int emptyId = a.getResourceId(R.styleable.MultiStateView_msvEmptyView, INVALID_LAYOUT);
        if (emptyId >= 0) {
            emptyView = inflater.inflate(emptyId, this, false);
            addView(emptyView, emptyView.getLayoutParams());
        }

        int errorId = a.getResourceId(R.styleable.MultiStateView_msvErrorView, INVALID_LAYOUT);
        if (errorId >= 0) {
            errorView = inflater.inflate(errorId, this, false);
            addView(errorView, errorView.getLayoutParams());
        }

        // The local shadows the field, hence this.viewState below; a value outside 0 to 3 matches
        // no case and leaves the initial STATE_CONTENT.
        int viewState = a.getInt(R.styleable.MultiStateView_msvViewState, 0);
        switch (viewState) {
            case 0:
                this.viewState = STATE_CONTENT;
                break;

            case 1:
                this.viewState = STATE_ERROR;
                break;

            case 2:
                this.viewState = STATE_EMPTY;
                break;

            case 3:
                this.viewState = STATE_LOADING;
                break;
        }

        // The TypedArray is released only after the last attribute read.
        a.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Children declared inside this view in XML are added after the constructor, so the first
        // of them becomes contentView; a layout with no such child fails here.
        if (contentView == null) {
            throw new IllegalArgumentException("Content view is not defined");
        }

        // Null error and listener apply visibility without touching any error text.
        updateVisibility(null, null);
    }

    /**
     * Add a view to the layout.  If contentView is not currently assigned and the added view is
     * not one of the state views, the view will be assigned to contentView.
     *
     * @param child the view to be added
     */
    @Override
    public void addView(View child) {
        // Only the first non-state child becomes contentView; later ones are added but not
        // tracked. Example: adding A then B gives contentView A, and adding A again keeps it.
        if (isValidChild(child)) {
            contentView = child;
        }

        super.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        if (isValidChild(child)) {
            contentView = child;
        }

        super.addView(child, index);

    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (isValidChild(child)) {
            contentView = child;
        }

        super.addView(child, index, params);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (isValidChild(child)) {
            contentView = child;
        }

        super.addView(child, params);
    }

    @Override
    public void addView(View child, int width, int height) {
        if (isValidChild(child)) {
            contentView = child;
        }

        super.addView(child, width, height);
    }

    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params) {
        // Children added during layout pass through the same check as addView.
        if (isValidChild(child)) {
            contentView = child;
        }

        return super.addViewInLayout(child, index, params);
    }

    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
        if (isValidChild(child)) {
            contentView = child;
        }

        return super.addViewInLayout(child, index, params, preventRequestLayout);
    }

    /**
     * Returns the view for a given view state.
     *
     * @param state the view state
     * @return the loading, content, error or empty view; {@code null} if none exists
     */
    public final View getViewForState(int state) {
        // Any value other than the four constants returns null, as does a state whose view was
        // never inflated.
        switch (state) {
            case STATE_LOADING:
                return loadingView;

            case STATE_CONTENT:
                return contentView;

            case STATE_ERROR:
                return errorView;

            case STATE_EMPTY:
                return emptyView;

            default:
                return null;
        }
    }

    public int getViewState() {
        return viewState;
    }

    /**
     * Apply a view state to MultiStateView.
     *
     * @param state the state to apply
     * @see #STATE_LOADING
     * @see #STATE_CONTENT
     * @see #STATE_EMPTY
     * @see #STATE_ERROR
     */
    public void setViewState(int state) {
        // An unchanged state returns early; this path always passes null, so error text set
        // earlier is left as it was.
        if (state != viewState) {
            viewState = state;
            updateVisibility(null, null);
        }
    }

    /**
     * Only the current state's view is required: if it is missing a NullPointerException naming it
     * is thrown, while other missing views are skipped. To show an error message, viewState must
     * already be STATE_ERROR before calling with non-null arguments.
     */
    public final void updateVisibility(VolleyError error, OnLinkClickListener listener) {
        switch (viewState) {
            case STATE_LOADING:
                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                } else {
                    throw new NullPointerException("Loading View");
                }

                if (contentView != null) {
                    contentView.setVisibility(View.GONE);
                }

                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }

                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                break;

            // Cases match regardless of position, so this default covers STATE_CONTENT and unknown
            // values, while STATE_ERROR and STATE_EMPTY below keep their own branches.
            default:
                if (contentView != null) {
                    contentView.setVisibility(View.VISIBLE);
                } else {
                    throw new NullPointerException("Content View");
                }

                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }

                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }

                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                break;

            case STATE_ERROR:
                if (errorView != null) {
                    // Text is filled only when both arguments are non-null; the listener only
                    // gates this block.
                    if (error != null && listener != null) {
                        Context context = getContext();
                        // The lookup searches this whole hierarchy, so the ids must exist in the
                        // inflated error layout; without the status view both texts stay as they
                        // were.
                        TextView text = ButterKnife.findById(this, R.id.error_backend_textview_status);
                        if (text != null) {
                            String errorMessage = UiUtils.getErrorMessage(context, error);
                            text.setText(errorMessage);


                            TextView errorText = ButterKnife.findById(this, R.id.error_backend_textview_message);
                            // An ApiError hides the secondary message line; any other VolleyError
                            // shows it.
                            if (error instanceof ApiError) {
                                errorText.setVisibility(View.GONE);
                            } else {
                                errorText.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                    errorView.setVisibility(View.VISIBLE);
                } else {
                    throw new NullPointerException("Error View");
                }

                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }

                if (contentView != null) {
                    contentView.setVisibility(View.GONE);
                }

                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                break;

            case STATE_EMPTY:
                if (emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    throw new NullPointerException("Empty View");
                }

                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }

                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }

                if (contentView != null) {
                    contentView.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Returns a value indicating whether or not the view is a valid child for MultiStateView.
     */
    private boolean isValidChild(View view) {
        // Rejects the three state views and, once contentView is set, any different view.
        return (contentView == null || contentView == view)
                && view != loadingView && view != errorView && view != emptyView;
    }
}
