/*
 * Parcelable creator that rebuilds ObservableRecyclerView.SavedState from a parcel and allocates
 * typed arrays of it.
 */
package com.velvozo.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel in) {
		return new ObservableRecyclerView.SavedState(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ObservableRecyclerView.SavedState[size];
	}

}
