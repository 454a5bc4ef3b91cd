/*
 * Rebuilds RecommendedAppModel objects from a Parcel for Android's Parcelable machinery;
 * createFromParcel and newArray only delegate to createModel and createArray.
 */
package com.garvinex.common.recommendation;

import android.os.Parcel;
import android.os.Parcelable;

final class RecommendedAppModelCreator implements Parcelable.Creator<RecommendedAppModel> {
    public RecommendedAppModel createModel(Parcel parcel) {
        return new RecommendedAppModel(parcel);
    }

    /**
     * Returns an array of size entries, all null.
     */
    public RecommendedAppModel[] createArray(int size) {
        return new RecommendedAppModel[size];
    }

    @Override
    public RecommendedAppModel createFromParcel(Parcel parcel) {
        return createModel(parcel);
    }

    @Override
    public RecommendedAppModel[] newArray(int size) {
        return createArray(size);
    }

}
