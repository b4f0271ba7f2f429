/*
 * Handles the two buttons of the album edit dialog. On confirm it reads the title field and the
 * chosen spinner category from the owning fragment, shows the fragment's progress dialog, and
 * queues one form request through the shared RequestManager. The fragment's editing flag picks the
 * edit or create URI together with the matching pair of form names. The request carries a fixed
 * tag so the fragment's onCancel can cancel it later.
 */
package com.velvozo.app.fragments;

import android.text.TextUtils;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.api.request.FormActionRequest;

import java.util.HashMap;
import java.util.Map;

final class AlbumEditDialogCallback extends n {

    final AlbumEditDialogFragment dialog;

    AlbumEditDialogCallback(AlbumEditDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void a(h materialDialog) {
        super.a(materialDialog);
        // Sends only when the title is non-empty, the spinner has items and a category is chosen.
        if (!TextUtils.isEmpty(dialog.titleField.getText().toString())
                && dialog.categorySpinner.getAdapter().getCount() > 0
                && dialog.categorySpinner.getSelectedItemPosition() > 0) {
            // The text is read again here for the request body. Example of the category lookup:
            // spinner position 2 becomes categories.get(1), whose id is sent as data[categoryid].
            String newTitle = dialog.titleField.getText().toString();
            // spinner positions are shifted by one against the category list
            String newCategoryId = dialog.categories.get(dialog.categorySpinner.getSelectedItemPosition()
                    - 1).getId();
            // The progress dialog is shown before the request is queued, so it is already visible
            // while the request runs.
            dialog.progressDialog.show();
            Map<String, String> paramsMap = new HashMap<String, String>();
            paramsMap.put("data[title]", newTitle);
            paramsMap.put("data[categoryid]", newCategoryId);
            FormActionRequest edirRequest = new FormActionRequest(
                    dialog.f(),
                    dialog.editing ? RequestURI.get(RequestType.EDIT_ALBUM, dialog.album.getAlbumId())
                            : RequestURI.get(RequestType.POST_ALBUM),
                    dialog.editing ? "albumeditform" : "albumnewform",
                    dialog.editing ? "albumeditpost" : "albumnewpost",
                    paramsMap,
                    new ImageDownloadCallback(dialog),
                    new EmptyErrorListener(dialog),
                    dialog);
            // This tag must match the one AlbumEditDialogFragment.onCancel cancels, or a cancelled
            // dialog would leave the request running.
            edirRequest.setTag("tag_album_edit_req");
            RequestManager.getInstance().addRequest(edirRequest);
        }
    }

    /**
     * The negative button does nothing beyond dismissing the dialog.
     */
    @Override
    public final void b(h materialDialog) {
        super.b(materialDialog);
        materialDialog.dismiss();
    }
}
