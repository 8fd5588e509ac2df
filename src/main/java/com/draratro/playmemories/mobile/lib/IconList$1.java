/*
 * Creator that rebuilds an IconList through its Parcel constructor.
 */
package com.draratro.playmemories.mobile.lib;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * IconList.CREATOR: reads a IconList back from its parcel.
 */
public final class IconList$1 implements Parcelable.Creator {
    @Override
    public final IconList createFromParcel(final Parcel source) {
        return new IconList(source);
    }

    @Override
    public final IconList[] newArray(final int size) {
        // Returns an array of the requested length with every element null.
        return new IconList[size];
    }
}
