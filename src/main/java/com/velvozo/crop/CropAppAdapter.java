/*
 * Renders each CropAppEntry as a row from R.layout.view_crop_selector, showing its icon and label.
 * The list given to the constructor is the same one CropChooserListener indexes, so the row
 * positions and the picked position agree.
 */
package com.velvozo.crop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvozo.R;

import java.util.ArrayList;

public final class CropAppAdapter extends ArrayAdapter<CropAppEntry> {
    private final ArrayList<CropAppEntry> apps;
    private final LayoutInflater inflater;

    CropAppAdapter(Context context, ArrayList<CropAppEntry> apps) {
        super(context, R.layout.view_crop_selector, apps);
        this.apps = apps;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // A recycled convertView is reused; a new row is inflated, with no parent, only when none
        // is passed in.
        if (convertView == null) {
            view = this.inflater.inflate(R.layout.view_crop_selector, null);
        }

        CropAppEntry entry = this.apps.get(position);
        if (entry != null) {
            ((ImageView) view.findViewById(R.id.iv_icon)).setImageDrawable(entry.icon);
            ((TextView) view.findViewById(R.id.tv_name)).setText(entry.label);
        } else {

            // A null entry makes getView return null instead of a row.
            view = null;
        }

        return view;
    }
}
