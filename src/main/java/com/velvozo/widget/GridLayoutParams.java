/*
 * Layout params for grid children that always span the full width. A MATCH_PARENT height is turned
 * into WRAP_CONTENT, and span is read from android:layout_span.
 */
package com.velvozo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class GridLayoutParams extends ViewGroup.LayoutParams
{
  private static final int[] SPAN_ATTRS = { android.R.attr.layout_span };
  /**
   * Fields below position have no default here apart from span 1 and itemId -1.
   */
  int position;
  public int span = 1;
  /**
   * -1 means no item id has been recorded.
   */
  long itemId = -1L;
  int viewType;
  int column;

  public GridLayoutParams()
  {
    super(MATCH_PARENT, WRAP_CONTENT);
    if (this.height == MATCH_PARENT)
      this.height = WRAP_CONTENT;
  }

  public GridLayoutParams(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    if (this.width != MATCH_PARENT)
    {
      // Any other width, including WRAP_CONTENT, is overridden so each child fills the row.
      this.width = MATCH_PARENT;
    }
    if (this.height == MATCH_PARENT)
      this.height = WRAP_CONTENT;
    // Index 0 is the only entry in SPAN_ATTRS. When the attribute is absent, span stays 1.
    TypedArray localTypedArray = paramContext.obtainStyledAttributes(paramAttributeSet, SPAN_ATTRS);
    this.span = localTypedArray.getInteger(0, 1);
    // The TypedArray must be recycled after reading; it cannot be used once recycled.
    localTypedArray.recycle();
  }

  public GridLayoutParams(ViewGroup.LayoutParams paramLayoutParams)
  {
    super(paramLayoutParams);
    if (this.width != MATCH_PARENT)
    {
      this.width = MATCH_PARENT;
    }
    if (this.height == MATCH_PARENT)
      this.height = WRAP_CONTENT;
  }
}
