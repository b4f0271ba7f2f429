package com.velvozo.widget;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.velvozo.app.NewProfileActivity;

final class UserNameClickListener
  implements View.OnClickListener
{
  final UserNameButton nameButton;

  UserNameClickListener(UserNameButton paramUserNameButton)
  {
    this.nameButton = paramUserNameButton;
  }

  @Override
  public final void onClick(View paramView)
  {
    // An empty or null username makes the click a no-op.
    if (!TextUtils.isEmpty(this.nameButton.username))
    {
      Intent localIntent = new Intent(this.nameButton.getContext(), NewProfileActivity.class);
      // The display name travels as the screen title.
      localIntent.putExtra("velvozo.intent.EXTRA_USERNAME", this.nameButton.username);
      localIntent.putExtra("velvozo.intent.EXTRA_SREEN_TITLE", this.nameButton.displayName);
      this.nameButton.getContext().startActivity(localIntent);
    }
  }
}
