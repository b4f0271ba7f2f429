/*
 * Lays out a bottom bar whose child views are inflated into it at construction; once inflation
 * finishes, it sets icon text on three labels, styles them, and attaches click listeners that each
 * receive this bar.
 */
package com.velvozo.widget.actionbar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvozo.R;
import com.velvozo.util.ViewUtils;

public class BottomBar extends LinearLayout {

    public BottomBar(Context context, AttributeSet atrs) {
        super(context, atrs);
        // In the layout editor nothing is inflated or wired, so the preview shows an empty bar.
        if(!isInEditMode()) {
            // The context is cast to Activity to reach its inflater, so this bar must be created
            // inside an Activity.
            ViewUtils.applyStyle(((Activity) getContext()).getLayoutInflater().inflate(R.layout.view_bottombar, this,true),
                    new int[0]);
        }
    }

    @Override
	protected void onFinishInflate() {
        if(!isInEditMode()) {
            TextView camera_bottom = (TextView) findViewById(R.id.camera);
            camera_bottom.setText(R.string.camera);
            ViewUtils.applyStyle(new View[]{findViewById(R.id.camera)});
            camera_bottom.setOnClickListener(new CameraClickListener(this));

            ((TextView) findViewById(R.id.search_bottom)).setText(R.string.search_ico);
            ViewUtils.applyStyle(new View[]{findViewById(R.id.search_bottom)});
            // The search listener is attached to search_button, not to the search_bottom label
            // styled above.
            findViewById(R.id.search_button).setOnClickListener(new SearchClickListener(this));

            ((TextView) findViewById(R.id.menu_bottom)).setText(R.string.more_ico);
            ViewUtils.applyStyle(new View[]{findViewById(R.id.menu_bottom)});
            // Likewise, the menu listener is attached to more_menu_button rather than the
            // menu_bottom label.
            findViewById(R.id.more_menu_button).setOnClickListener(new MoreMenuClickListener(this));
        }
	}

}
