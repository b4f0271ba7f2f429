/*
 * Wraps a MaterialSpinner's selection listener. It shows or hides the floating label when the
 * selection leaves or returns to position 0, clears the error on a real change and records
 * lastPosition. It then forwards the selection to the outer listener with the hint row removed
 * from the count.
 */
package com.velvozo.widget;

import android.view.View;
import android.widget.AdapterView;

final class SpinnerItemSelectedListener
  implements AdapterView.OnItemSelectedListener
{
  final MaterialSpinner spinner;
  final AdapterView.OnItemSelectedListener listener;

  SpinnerItemSelectedListener(MaterialSpinner paramMaterialSpinner, AdapterView.OnItemSelectedListener paramOnItemSelectedListener)
  {
    this.spinner = paramMaterialSpinner;
    this.listener = paramOnItemSelectedListener;
  }

  @Override
  public final void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int position, long paramLong)
  {
    // The label logic runs only when a hint or floating label text is set.
    if ((this.spinner.hint != null) || (this.spinner.floatingLabelText != null))
      if ((!this.spinner.floatingLabelVisible) && (position != 0))
        this.spinner.showFloatingLabel();
      else if ((this.spinner.floatingLabelVisible) && (position == 0))
        this.spinner.hideFloatingLabel();
    // This is compared before lastPosition is updated, so reselecting the same item keeps the
    // error.
    if ((position != this.spinner.lastPosition) && (this.spinner.error != null))
      this.spinner.setError(null);
    this.spinner.lastPosition = position;
    if (this.listener != null)
    {
      // With a hint the first item is the hint, so positions shift by one.
      int listenerPosition = position;
      // For example, with a hint, position 3 reaches the listener as 2, and selecting the hint row
      // itself reports -1.
      if (this.spinner.hint != null)
        listenerPosition -= 1;
      this.listener.onItemSelected(paramAdapterView, paramView, listenerPosition, paramLong);
    }
  }

  @Override
  public final void onNothingSelected(AdapterView<?> paramAdapterView)
  {
    if (this.listener != null)
      this.listener.onNothingSelected(paramAdapterView);
  }
}
