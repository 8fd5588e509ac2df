/*
 * Holds a play mode string and a record quality mode string, and converts them to and from a byte
 * array through an Android Parcel. The two strings are written and read in the same order.
 */
package com.draratro.playmemories.mobile.lib;

import android.os.Parcel;
import android.os.Parcelable;

public class TransportSettings implements Parcelable {
    private String mPlayMode;
    private String mRecQualityMode;

    TransportSettings() {
        mPlayMode = new String("");
        mRecQualityMode = new String("");
    }

    /**
     * Both source strings must be non-null.
     */
    TransportSettings(TransportSettings transportSettings) {
        mPlayMode = new String(transportSettings.mPlayMode);
        mRecQualityMode = new String(transportSettings.mRecQualityMode);
    }

    public String getPlayMode() {
        return mPlayMode;
    }

    public String getRecQualityMode() {
        return mRecQualityMode;
    }

    private void free() {
        mPlayMode = null;
        mRecQualityMode = null;
    }

    /**
     * Writes the play mode first and then the quality mode, the order in which the Parcel
     * constructor reads them.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPlayMode);
        dest.writeString(mRecQualityMode);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public final TransportSettings createFromParcel(Parcel source) {
            return new TransportSettings(source);
        }

        public final TransportSettings[] newArray(int size) {
            return new TransportSettings[size];
        }
    };

    private TransportSettings(Parcel source) {
        mPlayMode = source.readString();
        mRecQualityMode = source.readString();
    }

    public byte[] toByteArray() {
        Parcel p = Parcel.obtain();
        this.writeToParcel(p, 0);

        byte[] data = p.marshall();
        byte[] ps = new byte[data.length];
        System.arraycopy(data, 0, ps, 0, data.length);

        p.recycle();
        return ps;
    }

    /**
     * There is no null check, so data must be non-null or data.length throws NullPointerException.
     */
    public static TransportSettings blob2TransportSettings(byte[] data) {
        Parcel p = Parcel.obtain();
        p.unmarshall(data, 0, data.length);
        // Rewinds after unmarshall so that reading starts at the play mode string.
        p.setDataPosition(0);

        TransportSettings ret = new TransportSettings(p);
        p.recycle();

        return ret;
    }
}
