/*
 * Parcelable creator that rebuilds ProgressWheel.WheelSavedState from a Parcel and creates arrays
 * of it of the requested length.
 */
package com.velvozo.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class WheelSavedStateCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
    return new ProgressWheel.WheelSavedState(paramParcel, (byte)0);
  }

  @Override
  public final Object[] newArray(int paramInt)
  {
    return new ProgressWheel.WheelSavedState[paramInt];
  }
}
