/*
 * On click, opens NewPhotoCaptureActivity from the fragment's activity and passes the tag of the
 * upload item given at construction as the extra EXTRA_FORCED_TAG.
 */
package com.velvozo.app.fragments;

import android.content.Intent;
import android.view.View;

import com.velvozo.app.NewPhotoCaptureActivity;
import com.velvozo.model.UploadItem;

final class UploadItemClickListener implements View.OnClickListener {
    final DashboardFragment fragment;
    final UploadItem item;

    UploadItemClickListener(DashboardFragment f, UploadItem item) {
        this.fragment = f;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), NewPhotoCaptureActivity.class).putExtra("EXTRA_FORCED_TAG", this.item.tag));
    }
}
