package com.velvozo.widget;

import android.content.Intent;
import android.view.View;

import com.velvozo.app.DashboardActivity;
import com.velvozo.model.FragmentType;
import com.velvozo.model.Profile;

final class FollowClickListener
  implements View.OnClickListener
{
  final AnimatedFollowBtn followBtn;
  final Profile profile;

  FollowClickListener(AnimatedFollowBtn paramAnimatedFollowBtn, Profile paramProfile)
  {
    this.followBtn = paramAnimatedFollowBtn;
    this.profile = paramProfile;
  }

  @Override
  public final void onClick(View paramView)
  {
    // In profile-view mode (own profile, shown as Edit), a tap opens the dashboard settings screen instead of following.
    // Otherwise it moves to state 1 with this profile.
    if (this.followBtn.isProfileView)
    {
      Intent localIntent = new Intent(this.followBtn.getContext(), DashboardActivity.class);
      // The fragment is sent as an enum ordinal, so reordering FragmentType changes which screen
      // opens.
      localIntent.putExtra("velvozo.intent.EXTRA_FRAGMENT_ID", FragmentType.SETTINGS.ordinal());
      this.followBtn.getContext().startActivity(localIntent);
    }
    else
    {
      this.followBtn.setFollowState(1, this.profile);
    }
  }
}
