/*
 * When run, sets a SendCommentButton back to state 0.
 */
package com.velvozo.widget;

final class ResetCommentStateRunnable
  implements Runnable
{
  final SendCommentButton button;

  ResetCommentStateRunnable(SendCommentButton paramSendCommentButton)
  {
    this.button = paramSendCommentButton;
  }

  @Override
  public final void run()
  {
    this.button.setCurrentState(0);
  }
}
