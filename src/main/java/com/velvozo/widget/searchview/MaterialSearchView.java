/*
 * Search bar inflated from view_material_search that starts GONE; showSearch shows it and
 * closeSearch hides it, each doing nothing when the bar is already in that state, and isOpen
 * follows the visibility. Any editor action on the query box submits its text to the query
 * listener; the up button closes the bar and then reports a back press, while the clear button
 * only empties the box.
 */
package com.velvozo.widget.searchview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velvozo.R;

/**
 * A search bar laid over the toolbar: back button, query box with suggestions, clear button.
 * Opening and closing it are reported to the SearchViewListener; a submitted query goes to the
 * SearchQueryListener, and the bar closes when that returns false.
 */
public class MaterialSearchView extends FrameLayout implements View.OnClickListener,
        TextView.OnEditorActionListener {

    private final AutoCompleteTextView queryText;
    private final View clearButton;
    private SearchQueryListener queryListener;
    private SearchViewListener viewListener;
    /**
     * Set true by showSearch and false by closeSearch.
     */
    public boolean isOpen;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_material_search, this, true);
        queryText = (AutoCompleteTextView) findViewById(R.id.searchTextView);
        clearButton = findViewById(R.id.action_empty_btn);
        findViewById(R.id.action_up_btn).setOnClickListener(this);
        clearButton.setOnClickListener(this);
        queryText.setOnEditorActionListener(this);
        setVisibility(View.GONE);
    }

    /**
     * There is no voice input here; the bar takes typed queries only, whatever is asked.
     */
    public void setVoiceSearch(boolean voiceSearch) {
    }

    public void setCursorDrawable(int drawable) {
        // setTextCursorDrawable exists only from API 29; older devices keep their default cursor.
        if (Build.VERSION.SDK_INT >= 29) queryText.setTextCursorDrawable(drawable);
    }

    public void setSuggestions(String[] suggestions) {
        // Each call replaces the whole suggestion adapter.
        queryText.setAdapter(new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_dropdown_item_1line, suggestions));
    }

    public void setOnQueryTextListener(SearchQueryListener listener) {
        queryListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        viewListener = listener;
    }

    public void setQuery(String query) {
        queryText.setText(query);
        // Puts the caret after the text just set.
        queryText.setSelection(queryText.length());
    }

    public void showSearch(boolean animate) {
        // When already visible: no animation, no focus request and no second opened report.
        if (getVisibility() == View.VISIBLE) return;
        setVisibility(View.VISIBLE);
        isOpen = true;
        if (animate) startAnimation(android.view.animation.AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
        // Focus goes to the query box so typing lands there at once.
        queryText.requestFocus();
        if (viewListener != null) viewListener.onSearchViewOpened();
    }

    public void closeSearch() {
        if (getVisibility() != View.VISIBLE) return;
        // Focus is dropped before hiding so the hidden box no longer holds input focus.
        queryText.clearFocus();
        setVisibility(View.GONE);
        isOpen = false;
        if (viewListener != null) viewListener.onSearchViewClosed();
    }

    @Override
    public void onClick(View v) {
        if (v == clearButton) {
            queryText.setText(null);
        } else {
            // Any click that is not the clear button comes from the up button, the only other view
            // with this listener.
            closeSearch();
            if (viewListener != null) viewListener.onSearchViewBackPressed();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String query = queryText.getText().toString();
        // Every editor action submits; with no query listener nothing happens, and a listener
        // returning true keeps the bar open.
        if (queryListener != null && !queryListener.onQuerySubmit(query)) closeSearch();
        // Always consumed, so the text box does no default action of its own.
        return true;
    }
}
