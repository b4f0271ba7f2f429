/*
 * Captures a MaterialSpinner and a position so the scroll to that position can run later as a
 * task.
 */
package com.velvozo.widget;

final class SpinnerSelectionRunnable
  implements Runnable
{
  final MaterialSpinner spinner;
  final int position;

  SpinnerSelectionRunnable(MaterialSpinner paramMaterialSpinner, int paramInt)
  {
    this.spinner = paramMaterialSpinner;
    this.position = paramInt;
  }

  @Override
  public final void run()
  {
    this.spinner.scrollToPosition(this.position);
  }
}
