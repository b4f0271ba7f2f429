/*
 * Inflates view_new_user_photo_list into itself and routes taps on four child containers: a
 * popular-photo list fragment, the category list, the profile settings fragment, or the photo
 * capture activity. In the layout editor it skips both the inflation and the listener wiring.
 */
package com.velvozo.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.velvozo.R;
import com.velvozo.app.DashboardActivity;
import com.velvozo.app.NewPhotoCaptureActivity;
import com.velvozo.app.fragments.CategoryListFragment;
import com.velvozo.app.fragments.ProfileSettingsFragment;
import com.velvozo.app.fragments.StaggeredListFragment;
import com.velvozo.model.RequestType;

public class FirstTimeView extends LinearLayout implements View.OnClickListener {

    public FirstTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Outside the editor the context is cast to Activity to get its inflater, so any other
        // kind of context throws ClassCastException.
        if (!isInEditMode()) {
            ((Activity) getContext()).getLayoutInflater().inflate(R.layout.view_new_user_photo_list, this, true);
        }
    }

    @Override
    protected void onFinishInflate() {
        if (!isInEditMode()) {
            // Runs after inflation from XML, when the children added in the constructor exist; a
            // view built only in code never gets these listeners.
            findViewById(R.id.popularsParent).setOnClickListener(this);
            findViewById(R.id.categoriesParent).setOnClickListener(this);
            findViewById(R.id.changeProfilePicParent).setOnClickListener(this);
            findViewById(R.id.takePictureParent).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        Fragment fragment ;
        // Three branches cast the context to DashboardActivity; an id with no matching case does
        // nothing.
        switch (v.getId()){
            case R.id.popularsParent:
                fragment = new StaggeredListFragment();
                Bundle bundle  = new Bundle();
                // The request type travels as an enum ordinal, so its meaning depends on the
                // declaration order of RequestType.
                bundle.putInt("velvozo.intent.EXTRA_REQUEST_TYPE", RequestType.POPULAR.ordinal());
                bundle.putString("velvozo.intent.EXTRA_SREEN_TITLE", getContext().getString(R.string.popular));
                fragment.f(bundle);
                ((DashboardActivity) getContext()).showFragment(fragment, true);
                break;

            case R.id.categoriesParent:
                ((DashboardActivity) getContext()).showFragment(new CategoryListFragment(), true);
                break;

            case R.id.changeProfilePicParent:
                ((DashboardActivity) getContext()).b_()
                        .a()
                        .a((String) null)
                        .b(R.id.content_frame, ProfileSettingsFragment.newInstance())
                        .b();
                break;

            case R.id.takePictureParent:
                Intent intent = new Intent(getContext(), NewPhotoCaptureActivity.class);
                // NEW_TASK lets the start work from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
                break;
        }
    }

}
