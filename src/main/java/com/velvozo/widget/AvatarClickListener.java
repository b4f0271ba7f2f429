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
    // An empty or null username makes the click a no-op.
    if (!TextUtils.isEmpty(this.avatarButton.username))
    {
      Intent localIntent = new Intent(this.avatarButton.getContext(), NewProfileActivity.class);
      // The display name travels as the screen title.
      localIntent.putExtra("velvozo.intent.EXTRA_USERNAME", this.avatarButton.username);
      localIntent.putExtra("velvozo.intent.EXTRA_SREEN_TITLE", this.avatarButton.displayName);
      this.avatarButton.getContext().startActivity(localIntent);
    }
  }
}
