package com.velvozo.app.fragments;

import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.widget.EditText;

import com.velvozo.R;
import com.velvozo.widget.MaterialSpinner;

final class CreateAlbumDialogCallback extends com.afollestad.materialdialogs.n {

	/**
	 * The {@link PhotoSendFragment} owner of this instance.
	 */
	final PhotoSendFragment fragment;
	/**
	 * A {@link EditText} to edit the album's title.
	 */
	final EditText text;
	/**
	 * A {@link MaterialSpinner} that will display the possible categories.
	 */
	final MaterialSpinner spinner;

	/**
	 * Create a new instance of {@link CreateAlbumDialogCallback}.
	 *
	 * @param fragment The {@link PhotoSendFragment} owner of this instance.
	 * @param text     A {@link EditText} to edit the album's title.
	 * @param spinner  A {@link MaterialSpinner} that will display the possible categories.
	 */
	CreateAlbumDialogCallback(PhotoSendFragment fragment, EditText text, MaterialSpinner spinner) {
		this.fragment = fragment;
		this.text = text;
		this.spinner = spinner;
	}

	/**
	 * Validates the input and creates the album.
	 *
	 * @param dialog The dialog.
	 */
	@Override public final void a(com.afollestad.materialdialogs.h dialog) {
		// The title is checked first, so if both are missing only the title message shows.
		super.a(dialog);
		// A title and a category are required:
		if (TextUtils.isEmpty(text.getText().toString())) {
			Snackbar.a(dialog.f(), R.string.enter_album_title, 0).a();
		} else if (spinner.getSelectedItemPosition() == 0) {
			Snackbar.a(dialog.f(), R.string.please_select_an_album, 0).a();
		} else {
			// Spinner position p maps to list index p - 1; position 3, for example, picks
			// categories.get(2). The dialog is not dismissed here.
			PhotoSendFragment.createAlbum(fragment, text.getText().toString(), fragment.categories.get(spinner.getSelectedItemPosition() - 1).getId(), dialog);
		}
	}

	/**
	 * Dismisses the dialog.
	 */
	@Override public final void b(com.afollestad.materialdialogs.h dialog) {
		super.b(dialog);
		dialog.dismiss();
	}
}
