package com.velvozo.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.balysv.materialmenu.MaterialMenuView;
import com.velvozo.R;
import com.velvozo.app.fragments.LikersListFragment;
import font.util.context.wrapper.FontContextWrapper;

/**
 * An activity that shows the list of users who liked a photo.
 */
public class LikersListActivity extends android.support.v7.a.ae {

	@Bind(R.id.main_toolbar)
	Toolbar	mVelvozoToolbar;
	@Bind(R.id.container)
	CoordinatorLayout	mContainerLayout;

	MaterialMenuView	menuView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The base class must be set up before the layout can be set.
		super.onCreate(savedInstanceState);

		// The layout must be set before ButterKnife binds, because the binder requires container
		// and main_toolbar to exist.
		setContentView(R.layout.activity_users_list);

		// Bind elements using ButterKnife
		ButterKnife.bind(this);

		// Setup the padding of the main content.
		mContainerLayout.setPadding(0, com.mikepenz.materialize.c.b_2.a((Context) this, false), 0, 0);

		a(mVelvozoToolbar);

		d().a().a();
		d().a().b();

		// The view is inflated without a parent. The cast two lines down expects it to sit inside
		// a Toolbar once it has been added.
		View titleView = LayoutInflater.from(this).inflate(R.layout.view_likers_toolbar, null);
		d().a().a(titleView);
		d().a().c();

		((Toolbar) titleView.getParent()).e();

		// Root view of the custom action bar
		View actionView = d().a().d();
		// Stretch the custom view to the full width
		android.view.ViewGroup.LayoutParams layoutParams = actionView.getLayoutParams();
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		// Reassigning the params is what makes the view lay out again at the new width.
		actionView.setLayoutParams(layoutParams);

		// Switch the menu indicator to the arrow state.
		menuView = ButterKnife.findById(actionView, R.id.action_bar_menu);
		menuView.a(com.balysv.materialmenu.f.ARROW);

		menuView.setOnClickListener(new LikersListCloseListener(this));

		// On recreation the restored fragment is reused, so adding it again would create a
		// duplicate.
		if (savedInstanceState == null) {
			// Get the picture id from the intent sent by the list item that opens this activity
			final String id = getIntent().getStringExtra("extra_photo_id");
			b_().a().b(R.id.content_frame, LikersListFragment.newInstance(id)).a()
					.b();
		}
	};

	/**
	 * Opens the likers list for one photo. Its slide-up animation pairs with the slide-down in
	 * onBackPressed.
	 */
	public static void start(Activity openingActivity, String photoId) {

		Intent intent = new Intent(openingActivity, LikersListActivity.class);
		intent.putExtra("extra_photo_id", photoId);
		openingActivity.startActivity(intent);
		openingActivity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);

	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
		// This must follow super.onBackPressed so that it applies to the closing transition.
		overridePendingTransition(R.anim.slide_down, R.anim.no_change);
	};

	@Override
	protected void attachBaseContext(Context newBase) {

		// Wrapping the base context makes every view in this activity use the wrapped font
		// context.
		super.attachBaseContext(FontContextWrapper.wrap(newBase));
	}
}
