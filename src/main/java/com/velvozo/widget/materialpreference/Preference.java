/*
 * Settings row that adds an image widget at its end and, on every bind, hands that image view to
 * imageCallback when one is set.
 */
package com.velvozo.widget.materialpreference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.preference.PreferenceViewHolder;

import com.velvozo.R;

/**
 * A settings row with a round image at its end (the avatar row); the image is handed to the
 * imageCallback, when one is set, every time the row is bound.
 */
public class Preference extends android.support.v7.preference.Preference {

    public ImageView imageView;
    public PreferenceImageCallback imageCallback;

    public Preference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWidgetLayoutResource(R.layout.preference_widget_image);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Rows are recycled, so the image view is looked up again on each bind; a callback set
        // later only takes effect at the next bind.
        imageView = (ImageView) holder.findViewById(R.id.preference_image);
        if (imageCallback != null) imageCallback.loadImage(imageView);
    }
}
