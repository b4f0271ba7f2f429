/*
 * Holds the inflated footer view for LoadMoreAdapter's trailing row.
 */
package com.velvozo.widget;

import android.support.v7.widget.et;
import android.view.View;

final class FooterViewHolder extends et
{
  public FooterViewHolder(View paramView)
  {
    super(paramView);
  }
}
