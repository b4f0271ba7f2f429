/*
 * Runs the dialog that creates a new album or edits an existing one. show() sets the album and the
 * editing flag before the dialog is built. When the view arrives, the fragment binds the title
 * field and the category spinner, shows a progress dialog and queues a category request with
 * itself as every listener. onResponse fills the spinner and preselects a category, then
 * AlbumEditDialogCallback reads these shared fields when OK is pressed. Cancelling stops both
 * tagged requests.
 */
package com.velvozo.app.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.m;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvozo.R;
import com.velvozo.model.Album;
import com.velvozo.model.Category;
import com.velvozo.model.CategoryList;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;
import com.velvozo.cache.network.CompletionCallback;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.api.request.GsonRequest;
import com.velvozo.widget.MaterialSpinner;

import java.util.ArrayList;

public final class AlbumEditDialogFragment extends android.support.v4.app.o implements
        DialogInterface.OnCancelListener,
        Response.ErrorListener, Response.Listener, CompletionCallback {

    /**
     * The dialog title always starts as the new-album string, even when an existing album is being
     * edited.
     */
    private int titleResId = R.string.new_album;
    public Album album;
    public boolean editing;
    h progressDialog;
    EditText titleField;
    MaterialSpinner categorySpinner;
    public RefreshListener callback;
    /**
     * Empty until the category response arrives. onCancel uses this emptiness to tell whether
     * loading ever finished, and the callback indexes it with the spinner position minus one.
     */
    final ArrayList<Category> categories = new ArrayList<Category>();

    @Override
    public final void onResponse(Object response) {
        CategoryList categoryList = (CategoryList) response;
        this.categories.addAll(categoryList.getCategoryList());
        // The counter starts at 1, so a match is stored one past its list index, matching the
        // minus one in the callback. Example: if the album's category is the second entry,
        // selectedPosition becomes 2.
        int counter = 1;
        int selectedPosition = 0;
        String[] titles = new String[this.categories.size()];
        int currentIndex = 0;
        for (Category category : this.categories) {
            currentIndex++;
            titles[currentIndex - 1] = category.getTitle();
            // If no category id matches, selectedPosition stays 0, which the callback's
            // greater-than-zero check refuses to send.
            if (editing && TextUtils.equals(category.getId(), album.getCategoryId()))
                selectedPosition = counter;
            counter++;
        }
        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(f(), R.layout.view_spinner_item,
                titles);
        categorySpinner.setAdapter(dataAdapter);
        if (editing)
            categorySpinner.setSelection(selectedPosition, true);
        else {
            // A new album preselects the position stored under last_album in velvozo.data, or
            // position 1 when nothing is stored.
            SharedPreferences prefs = f().getSharedPreferences("velvozo.data", Context.MODE_PRIVATE);
            categorySpinner.setSelection(prefs.getInt("last_album", 1), true);
        }
    }

    public static void show(android.support.v7.a.ae fm, RefreshListener callback, Album album) {
        AlbumEditDialogFragment dialog = new AlbumEditDialogFragment();
        dialog.album = album;
        // Editing mode is derived only from whether an album was passed. A null album means
        // create.
        dialog.editing = album != null;
        dialog.callback = callback;
        // The second argument is the album title when editing and the literal create_album
        // otherwise.
        dialog.a(fm.b_(), album != null ? album.getTitle() : "create_album");
    }

    @Override
    public final Dialog c(Bundle bundle) {
        final h dialog = new m(f())
                .a(titleResId)
                .c(R.string.ok)
                .d(R.string.cancel)
                .a(com.afollestad.materialdialogs.f.END)
                .c()
                .e()
                .a(new AlbumEditDialogCallback(this))
                .g();
        // Passes the built dialog's view to a(View, Bundle) below, which binds the fields and
        // starts the category load.
        a(dialog.f(), bundle);
        return dialog;
    }

    @Override
    public final void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        titleField = ButterKnife.findById(view, R.id.edit_text_album_title);
        categorySpinner = ButterKnife.findById(view, R.id.spinner1);
        // The progress dialog uses this fragment as its cancel listener, so cancelling it runs
        // onCancel and stops the pending requests.
        progressDialog = new m(f())
                .d()
                .a((DialogInterface.OnCancelListener) this)
                .a(true)
                .b(R.string.please_wait_)
                .g();
        if (editing)
            titleField.setText(album.getTitle());
        progressDialog.show();
        // The fragment is passed three times because it implements the response listener, the
        // error listener and CompletionCallback.
        GsonRequest<CategoryList> albumRequest = new GsonRequest<>(
                RequestURI.get(RequestType.CATEGORIES),
                CategoryList.class,
                this,
                this,
                this);
        // This tag is what onCancel uses to cancel the category load.
        albumRequest.setTag("tag_album_list_load");
        RequestManager.getInstance().addRequest(albumRequest);
    }

    /**
     * A failed category load changes no state here, so the spinner stays empty.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Both tags are cancelled, because either the category load or the album save may be in
        // flight.
        RequestManager.getInstance().getRequestQueue().cancelAll("tag_album_list_load");
        RequestManager.getInstance().getRequestQueue().cancelAll("tag_album_edit_req");
        // a(false) is called only when no category has arrived yet.
        if (categories.size() == 0)
            a(false);
    }

    @Override
    public final void onRequestFinished() {
        // Any exception thrown by dismiss is printed rather than propagated out of the request
        // callback.
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
