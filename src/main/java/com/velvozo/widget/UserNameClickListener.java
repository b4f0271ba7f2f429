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
    // An empty or null userId makes the click a no-op.
    if (!TextUtils.isEmpty(this.nameButton.userId))
    {
      Intent localIntent = new Intent(this.nameButton.getContext(), NewProfileActivity.class);
      // The id travels as the username extra, and the display name as the screen title.
      localIntent.putExtra("velvozo.intent.EXTRA_USERNAME", this.nameButton.userId);
      localIntent.putExtra("velvozo.intent.EXTRA_SREEN_TITLE", this.nameButton.userName);
      this.nameButton.getContext().startActivity(localIntent);
    }
  }
}
