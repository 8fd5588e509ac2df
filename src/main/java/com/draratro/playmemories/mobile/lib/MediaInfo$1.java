/*
 * Creator that rebuilds a MediaInfo through its Parcel constructor.
 */
package com.draratro.playmemories.mobile.lib;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * MediaInfo.CREATOR: reads a MediaInfo back from its parcel.
 */
public final class MediaInfo$1 implements Parcelable.Creator {
    @Override
    public final MediaInfo createFromParcel(final Parcel source) {
        return new MediaInfo(source);
    }

    @Override
    public final MediaInfo[] newArray(final int size) {
        // Returns an array of the requested length with every element left null.
        return new MediaInfo[size];
    }
}
