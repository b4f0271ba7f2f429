package com.velvozo.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel in) {
		// The byte argument only selects the SavedState constructor that reads from a Parcel.
		return new ObservableRecyclerView.SavedState(in, (byte) 0);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ObservableRecyclerView.SavedState[size];
	}

}
