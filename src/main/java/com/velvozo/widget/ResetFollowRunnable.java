/*
 * When run, sets an AnimatedFollowBtn back to follow state 0 with no profile.
 */
package com.velvozo.widget;

final class ResetFollowRunnable
  implements Runnable
{
  final AnimatedFollowBtn followBtn;

  ResetFollowRunnable(AnimatedFollowBtn paramAnimatedFollowBtn)
  {
    this.followBtn = paramAnimatedFollowBtn;
  }

  @Override
  public final void run()
  {
    this.followBtn.setFollowState(0, null);
  }
}
