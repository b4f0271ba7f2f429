/*
 * Receives the category list, stores it on the fragment and opens a new-album dialog built from
 * dialog_create_album, with the category titles in its spinner and ok, cancel and a third action.
 * Every response replaces fragment.categories and opens a new dialog, so two responses open two
 * dialogs. CreateAlbumDialogCallback receives the fragment and the two views.
 */
package com.velvozo.app.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.android.volley.Response;
import com.velvozo.R;
import com.velvozo.model.Category;
import com.velvozo.model.CategoryList;
import com.velvozo.widget.MaterialSpinner;

/**
 * Fills a create-album dialog with the category titles received.
 */
final class CategoriesResponseListener implements Response.Listener<CategoryList> {

	/**
	 * The {@link PhotoSendFragment} owner of this instance.
	 */
	final PhotoSendFragment fragment;

	/**
	 * Create a new {@link CategoriesResponseListener} instance.
	 *
	 * @param fragment The {@link PhotoSendFragment} owner of this instance.
	 */
	CategoriesResponseListener(PhotoSendFragment fragment) {
		this.fragment = fragment;
	}

	@Override public final void onResponse(CategoryList category_list) {

		// Replaced on each response; CreateAlbumDialogCallback indexes into this same list.
		fragment.categories = category_list.getCategoryList();
		// An empty list gives a zero-length array and an empty spinner, but the dialog still
		// opens.
		String[] categories_arr = new String[fragment.categories.size()];
		int index = 0;
		// Titles keep list order, so categories_arr[i] is the title of fragment.categories.get(i).
		for (Category c: fragment.categories) {
			categories_arr[index] = c.getTitle();
			index++;
		}

		// Show the options to select the category
		View v = LayoutInflater.from(fragment.activity).inflate(R.layout.dialog_create_album, null);
		// Both ids must exist in dialog_create_album; a missing spinner makes setAdapter throw a
		// NullPointerException.
		final EditText album_title_edit_text = (EditText) v.findViewById(R.id.edit_text_album_title);

		final MaterialSpinner categories_spinner = (MaterialSpinner) v.findViewById(R.id.spinner1);
		// view_spinner_item is the row layout for each title, and the adapter is bound to
		// categories_arr, the array filled above.
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(fragment.activity, R.layout.view_spinner_item, categories_arr);
		categories_spinner.setAdapter(dataAdapter);

		// The callback gets the same edit text and spinner so it can read them later.
		new com.afollestad.materialdialogs.m(fragment.activity)
				.a(v, true)
				.a(R.string.new_album)
				.c(R.string.ok).e().d(R.string.cancel)
				.a(new CreateAlbumDialogCallback(fragment, album_title_edit_text, categories_spinner)).h();
	}
}
