package com.velvozo.widget;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.velvozo.app.NewProfileActivity;

final class AvatarClickListener
  implements View.OnClickListener
{
  final UserAvatarButton avatarButton;

  AvatarClickListener(UserAvatarButton paramUserAvatarButton)
  {
    this.avatarButton = paramUserAvatarButton;
  }

  @Override
  public final void onClick(View paramView)
  {
    // An empty or null userId makes the click a no-op.
    if (!TextUtils.isEmpty(this.avatarButton.userId))
    {
      Intent localIntent = new Intent(this.avatarButton.getContext(), NewProfileActivity.class);
      // The id travels as the username extra, and the display name as the screen title.
      localIntent.putExtra("velvozo.intent.EXTRA_USERNAME", this.avatarButton.userId);
      localIntent.putExtra("velvozo.intent.EXTRA_SREEN_TITLE", this.avatarButton.userName);
      this.avatarButton.getContext().startActivity(localIntent);
    }
  }
}
